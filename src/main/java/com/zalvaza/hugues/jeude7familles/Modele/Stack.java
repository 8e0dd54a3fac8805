/*
 * The draw pile: a list filled once with 42 cards in argument order, then read and shrunk by index
 * and exposed directly through getStack.
 */
package com.zalvaza.hugues.jeude7familles.Modele;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Stack implements Serializable {

    /**
     * This is the live list; getStack hands out this same reference, so callers that change it
     * change the pile.
     */
    public List<Entity> stackList = new ArrayList<Entity>();

    /**
     * Takes 42 cards, the size of seven six-card families; entity1 lands at index 0 and entity42
     * at index 41.
     */
    public Stack (Entity entity1, Entity entity2, Entity entity3, Entity entity4, Entity entity5,
                  Entity entity6, Entity entity7, Entity entity8, Entity entity9, Entity entity10,
                  Entity entity11, Entity entity12, Entity entity13, Entity entity14, Entity entity15,
                  Entity entity16, Entity entity17, Entity entity18, Entity entity19, Entity entity20,
                  Entity entity21, Entity entity22, Entity entity23, Entity entity24, Entity entity25,
                  Entity entity26, Entity entity27, Entity entity28, Entity entity29, Entity entity30,
                  Entity entity31, Entity entity32, Entity entity33, Entity entity34, Entity entity35,
                  Entity entity36, Entity entity37, Entity entity38, Entity entity39, Entity entity40,
                  Entity entity41, Entity entity42) {
        stackList.add(entity1);
        stackList.add(entity2);
        stackList.add(entity3);
        stackList.add(entity4);
        stackList.add(entity5);
        stackList.add(entity6);
        stackList.add(entity7);
        stackList.add(entity8);
        stackList.add(entity9);
        stackList.add(entity10);
        stackList.add(entity11);
        stackList.add(entity12);
        stackList.add(entity13);
        stackList.add(entity14);
        stackList.add(entity15);
        stackList.add(entity16);
        stackList.add(entity17);
        stackList.add(entity18);
        stackList.add(entity19);
        stackList.add(entity20);
        stackList.add(entity21);
        stackList.add(entity22);
        stackList.add(entity23);
        stackList.add(entity24);
        stackList.add(entity25);
        stackList.add(entity26);
        stackList.add(entity27);
        stackList.add(entity28);
        stackList.add(entity29);
        stackList.add(entity30);
        stackList.add(entity31);
        stackList.add(entity32);
        stackList.add(entity33);
        stackList.add(entity34);
        stackList.add(entity35);
        stackList.add(entity36);
        stackList.add(entity37);
        stackList.add(entity38);
        stackList.add(entity39);
        stackList.add(entity40);
        stackList.add(entity41);
        stackList.add(entity42);
    }


    /**
     * Valid indexes run from 0 to size minus 1; any other index makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public Entity getEntity (int i) {
        return stackList.get(i);
    }

    /**
     * Removing shifts every later card down by one. After removing index 3, the card that was at
     * index 4 is found at index 3 and the size drops by one.
     */
    public void removeEntity (int i) {
        stackList.remove(i);
    }

    /**
     * Returns the same list that getEntity and removeEntity work on, so its size always reflects
     * the current pile.
     */
    public List<Entity> getStack () {
        return stackList;
    }


}
