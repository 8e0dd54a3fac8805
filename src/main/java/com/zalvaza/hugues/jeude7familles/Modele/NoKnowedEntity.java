/*
 * Pairs a card with a round counter that starts at the constructor's value and that incCounter
 * raises by one per call.
 */
package com.zalvaza.hugues.jeude7familles.Modele;

import java.io.Serializable;

public class NoKnowedEntity implements Serializable {

    public Entity entity;
    public int counterRound;

    public NoKnowedEntity (int counterRound, Entity entity) {
        this.counterRound = counterRound;
        this.entity = entity;
    }

    public void incCounter () {
        this.counterRound ++;
    }

}
