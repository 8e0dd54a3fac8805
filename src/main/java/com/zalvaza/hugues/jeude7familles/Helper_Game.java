/*
 * Game rules for three players: dealing a hand from a Stack, detecting and scoring a completed
 * family of six cards, ending the game once seven families are scored, and ranking the players
 * with ties. The methods share no state; they read or change only the Player and Stack objects
 * passed in. ControlWholeFamily is the only method here that raises a score, and ControlTotalScore
 * and playerRanking read the totals it builds.
 */
package com.zalvaza.hugues.jeude7familles;

import com.zalvaza.hugues.jeude7familles.Modele.Entity;
import com.zalvaza.hugues.jeude7familles.Modele.Player;
import com.zalvaza.hugues.jeude7familles.Modele.Stack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Helper_Game {

    /**
     * Deals six cards from the top (index 0) of the stack, removing each one after copying it. The
     * stack shrinks by six, the hand keeps the dealt order, and the stack must hold at least six
     * entities.
     */
    public List<Entity> initialDistribution(Stack stack) {

        List<Entity> listPlayer = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            listPlayer.add(stack.getEntity(0));
            stack.removeEntity(0);
        }
        return  listPlayer;
    }
    /**
     * Raises the player's score by one and returns true when they hold all six cards of the
     * entity's family. Each call on a complete family adds another point, so it should be called
     * once per completion.
     */
    public boolean ControlWholeFamily(Player CurrentPlayer, Entity entity){
        boolean Whole = false;
        if (CurrentPlayer.getLengthFamily(entity.getFamily()) == 6) {
            CurrentPlayer.score = CurrentPlayer.score +1;
            Whole = true;
        }
        return Whole;
    }
    /**
     * True once the three scores total 7, at one point per completed family.
     */
    public boolean ControlTotalScore(Player GreenPlayer, Player BluePlayer, Player RedPlayer){
        return (BluePlayer.score + GreenPlayer.score + RedPlayer.score == 7);
    }
    /**
     * True when the player holds one to five cards of the family, so neither an empty family nor a
     * complete one counts.
     */
    public boolean ControlAnyCard(Player CurrentPlayer, String nameOfFamily){
        return (CurrentPlayer.getLengthFamily(nameOfFamily) != 0) && (CurrentPlayer.getLengthFamily(nameOfFamily) != 6);
    }

    /**
     * Maps each player to a two-item list holding a rank label and a hex colour.
     */
    public Map<Player,List<String>> playerRanking(Player GreenPlayer, Player BluePlayer, Player RedPlayer) {
        // These placeholders are always replaced, because whichever player has the highest score
        // satisfies one of the three branches below.
        Player first = new Player("jaune","jaune","jaune",new ArrayList<Entity>());
        Player second = new Player("jaune","jaune","jaune",new ArrayList<Entity>());
        Player third = new Player("jaune","jaune","jaune",new ArrayList<Entity>());

        List<String> position1 = new ArrayList<String>();
        position1.add("1er");
        position1.add("#ffd700");

        List<String> position2 = new ArrayList<String>();
        position2.add("2ème");
        position2.add("#CECECE");

        List<String> position3 = new ArrayList<String>();
        position3.add("3ème");
        position3.add("#cd7f32");

        Map<Player,List<String>> position = new HashMap<Player, List<String>>();

        // Ties go to the player tested earlier, in the order Green, Blue, Red, both for first
        // place and within the remaining pair.
        if (GreenPlayer.score >= RedPlayer.score && GreenPlayer.score >= BluePlayer.score){
            first = GreenPlayer;
            if (BluePlayer.score >= RedPlayer.score){
                second = BluePlayer;
                third = RedPlayer;
            }
            else {
                second = RedPlayer;
                third = BluePlayer;
            }
        }
        else if (BluePlayer.score >= GreenPlayer.score && BluePlayer.score >= RedPlayer.score){
            first = BluePlayer;
            if (GreenPlayer.score >= RedPlayer.score){
                second = GreenPlayer;
                third = RedPlayer;
            }
            else {
                second = RedPlayer;
                third = GreenPlayer;
            }



        }
        else if (RedPlayer.score >= GreenPlayer.score && RedPlayer.score >= BluePlayer.score){
            first = RedPlayer;
            if (GreenPlayer.score >= BluePlayer.score){
                second = GreenPlayer;
                third = BluePlayer;
            }
            else {
                second = BluePlayer;
                third = GreenPlayer;
            }


        }

            // Players with equal scores share the same rank
            if (first.score == second.score) {
                position.put(first, position1);
                position.put(second, position1);
                // If all three scores are equal, every player gets "1er". Otherwise the third
                // drops to "3ème", not "2ème": for example, scores 3, 3, 1 give "1er", "1er",
                // "3ème".
                position.put(third, third.score == first.score ? position1 : position3);
            } else if (second.score == third.score) {
                // Example: scores 4, 2, 2 give "1er" followed by "2ème" twice.
                position.put(first,position1);
                position.put(second,position2);
                position.put(third,position2);
            } else {
                position.put(first,position1);
                position.put(second, position2);
                position.put(third, position3);
            }
        return  position;
    }
    /**
     * For each family in cheatFamily, checks whether the player has no incomplete family (one to
     * five cards) among the first seven names other than that one, and returns true at the first
     * such family. Example: with cheatFamily {"A"}, a player holding 3 cards of A and 6 of B gives
     * true, while a player also holding 2 of C gives false. nameOfFamily needs at least seven
     * entries, and an empty cheatFamily gives false.
     */
    public static boolean isHisLastFamily(Player CurrentPlayer, String[] nameOfFamily, String[] cheatFamily){
        boolean help = false;
            for (int m = 0; m < cheatFamily.length; m++) {
                // Reset for each candidate family, so one candidate's result does not carry over
                // to the next.
                help = false;
                for (int i = 0; i < 7; i++) {
                    if (!nameOfFamily[i].equals(cheatFamily[m]) && CurrentPlayer.getLengthFamily(nameOfFamily[i]) > 0) {
                        if (CurrentPlayer.getLengthFamily(nameOfFamily[i]) < 6) {
                            help = true;
                        }
                    }
                }
                if (!help) {
                    return true;
                }
            }
    return false;
    }
}
