/*
 * A named, colored group of cards backed by a mutable list. Lookups and removals go by list index
 * or by card name, and a failed name lookup returns a placeholder instead of null.
 */
package com.zalvaza.hugues.jeude7familles.Modele;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Family implements Serializable {

    public List<Entity> family = new ArrayList<>();

    public String name;

    public String color;


    /**
     * Stores the given list itself, so later changes made through either reference show up in
     * both.
     */
    public Family (String name, String color, List<Entity> family) {
        this.family = family;
        this.color = color;
        this.name = name;
    }

    /**
     * Appends the six cards in argument order, so entity1 ends up at index 0 for getEntity.
     */
    public Family (String name, String color, Entity entity1, Entity entity2, Entity entity3, Entity entity4,
                   Entity entity5, Entity entity6) {
        this.family.add(entity1);
        this.family.add(entity2);
        this.family.add(entity3);
        this.family.add(entity4);
        this.family.add(entity5);
        this.family.add(entity6);
        this.color = color;
        this.name = name;

    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return this.color;
    }


    public void setName(String name) {
        this.name = name;
    }

    public List<Entity> getFamily () {
        return family;
    }

    public void setFamily (List<Entity> family) {
        this.family = family;
    }


    public Entity getEntity (int i) {
        return family.get(i);
    }

    public void addEntity (Entity img) {
        family.add(img);
    }

    public void removeEntity (int i) {
        family.remove(i);
    }

    public Entity getEntityByName (String s) {
        for (Entity img : family) {
            if(img.name.equals(s)) {
                return img;
            }
        }
        // This placeholder is returned when no card matches: its name and family are "null" and
        // all its image references are 0.
        return new Entity("null", "null", 0, 0, 0, 0);
    }

    public void removeEntityByName (String s)  {
        // Iterating over a copy lets the loop remove from family without disturbing the iteration;
        // every card with the name is removed, not just the first.
        List<Entity> list = new ArrayList<Entity>(family.size());
        for (Entity img : family) {
            list.add(img);
        }
        for(Entity img : list){
            if(img.name.equals(s)) {
                family.remove(img);
            }
        }

    }

}
