/*
 * A serializable card record holding a display name, a family key and four integer image
 * references. Player sorts cards into groups by comparing the family key with its fixed keys such
 * as "ocean".
 */
package com.zalvaza.hugues.jeude7familles.Modele;

import java.io.Serializable;

public class Entity implements Serializable {

    protected String family;
    public int pathImage;


    public int pathImageInv;
    public int pathImageOr;

    public int pathImageGif;

    public String name;

    /**
     * The arguments map in order onto pathImage, pathImageInv, pathImageOr and pathImageGif;
     * setPathImage later changes only the first.
     */
    public Entity (String name, String family, int path, int pathInv, int pathOr, int pathGif) {
        this.name = name;
        this.family = family;
        this.pathImage = path;

        this.pathImageInv = pathInv;
        this.pathImageOr = pathOr;
        this.pathImageGif = pathGif;
    }


    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return this.family;
    }

    public void setFamily(String name) {
        this.family = name;
    }


    public int getPathImage() {
        return pathImage;
    }

    public int getPathImageGif() {
        return pathImageGif;
    }

    public void setPathImage(int path) {
        this.pathImage = path;
    }





}
