/*
 * A player's hand, split into seven fixed Family groups keyed by strings such as "ocean" and
 * "asie", plus per-family counters, a list of tracked unknown cards, a score and an end flag. The
 * constructor sorts the dealt cards into groups by their family key. getFamilyByName maps a key
 * back to its group, and the display, difference and length methods build on that lookup.
 */
package com.zalvaza.hugues.jeude7familles.Modele;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Player implements Serializable{

    public Family oceanFamily = new Family("ocean", "#1C6BA0" , new ArrayList<Entity>());
    public Family arctiqueFamily = new Family("arctique", "#F8F8FF" , new ArrayList<Entity>());
    public Family ameriqueSudFamily = new Family("amerique_sud", "#740015" , new ArrayList<Entity>());
    public Family afriqueFamily = new Family("afrique", "#582900" , new ArrayList<Entity>());
    public Family europeFamily = new Family("europe", "#00561b" , new ArrayList<Entity>());
    public Family asieFamily = new Family("asie", "#F4661B" , new ArrayList<Entity>());
    public Family oceanieFamily = new Family("oceanie", "#00868B" , new ArrayList<Entity>());

    /**
     * Counts kept per family key; the constructor sets all seven keys to 0.
     */
    public Map<String, Integer> familyCount = new HashMap<>();

    public List<NoKnowedEntity> listNoKnowedEntity = new ArrayList<>();

    public boolean endParty = false;

    public int score = 0;

    protected String color;

    public String realColor;

    protected String name;

    public Player (String color, String name, String realColor, List<Entity> family) {

        this.realColor = realColor;
        this.color = color;
        this.name = name;
        // A card whose family key matches none of the seven is skipped. The counters are reset
        // inside this loop, so an empty dealt list leaves familyCount with no entries.
        for(Entity img : family) {
            if(img.family.equals("ocean")) {
                oceanFamily.addEntity(img);
            } else if(img.family.equals("arctique")) {
                arctiqueFamily.addEntity(img);
            } else if(img.family.equals("amerique_sud")) {
                ameriqueSudFamily.addEntity(img);
            } else if(img.family.equals("afrique")) {
                afriqueFamily.addEntity(img);
            } else if(img.family.equals("europe")) {
                europeFamily.addEntity(img);
            } else if(img.family.equals("asie")) {
                asieFamily.addEntity(img);
            } else if(img.family.equals("oceanie")) {
                oceanieFamily.addEntity(img);
            }
            familyCount.put("ocean", 0);
            familyCount.put("arctique", 0);
            familyCount.put("amerique_sud", 0);
            familyCount.put("afrique", 0);
            familyCount.put("europe", 0);
            familyCount.put("asie", 0);
            familyCount.put("oceanie", 0);
        }

    }


    public String getColor () {
        return color;
    }

    public String getName () {
        return name;
    }

    public String getRealColor () {
        return realColor;
    }

    public void setColor (String color) {
        this.color = color;
    }

    // Owned cards keep their normal image, missing cards of the reference family use the inverted image
    public List<Entity> getListImageOfPlayerFamily (String s, Family f) {
        // Every card in the result is a new Entity, so changing it does not touch the player's
        // groups or the reference family. For example, with a reference family of six cards of
        // which the player holds two, the list holds those two with their normal images first,
        // then four copies whose pathImage is set to their inverted image.
        List<Entity> list = new ArrayList<>();
        List<Entity> list1;

        if(!getFamilyByName(s).family.isEmpty()) {
            for (Entity img : getFamilyByName(s).family) {
                list.add(new Entity(img.name, img.family, img.pathImage, img.pathImageInv, img.pathImageOr,
                        img.pathImageGif));
            }
        }

        list1 = reverseFamily(f, s);


        for(Entity img : list1) {
            list.add(new Entity(img.name, img.family, img.pathImageInv, img.pathImageInv, img.pathImageOr,
                    img.pathImageGif));
        }

        return list;


    }


    // Cards of the reference family that the player does not own
    public List<Entity> reverseFamily (Family c, String s) {
        // Starts from a copy of the reference family and removes each card the player holds.
        List<Entity> list = new ArrayList<Entity>(c.family.size());
        for (Entity img : c.family) {
            list.add(img);
        }
        Family f = getFamilyByName(s);

        for (Entity img : c.family) {
            // A held name finds itself here. An absent name gets back the placeholder named
            // "null", which does not match.
            if(img.name.equals(f.getEntityByName(img.name).name)){
                list.remove(img);
            }
        }
        return list;

    }

    public Family getFamilyByName (String s){
        if(s.equals("ocean")) {
            return oceanFamily;
        } else if(s.equals("asie")) {
            return asieFamily;
        } else if(s.equals("amerique_sud")) {
            return ameriqueSudFamily;
        } else if (s.equals("afrique")) {
            return afriqueFamily;
        } else if(s.equals("arctique")) {
            return arctiqueFamily;
        } else if(s.equals("oceanie")) {
            return oceanieFamily;
        } else if (s.equals("europe")) {
            return europeFamily;
        } else {
            // An unknown key gets a fresh empty group on each call, so cards added to it are not
            // kept and getLengthFamily reports 0.
            return new Family("null", "null" , new ArrayList<Entity>());
        }

    }

    public int getLengthFamily (String s) {
        return getFamilyByName(s).family.size();
    }

}
