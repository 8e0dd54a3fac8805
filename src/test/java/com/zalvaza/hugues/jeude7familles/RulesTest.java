/*
 * Unit tests for the game rules that need no Android screen: which family a player may ask about,
 * scoring a family of six, the seven-point end, ranking with ties, and how cards are sorted into a
 * player's families and panel. Cards are built with made-up names and image ids so each assertion
 * can tell which image a panel slot uses.
 */
package com.zalvaza.hugues.jeude7familles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalvaza.hugues.jeude7familles.Modele.Entity;
import com.zalvaza.hugues.jeude7familles.Modele.Family;
import com.zalvaza.hugues.jeude7familles.Modele.Player;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RulesTest {

    /**
     * The seven family keys in the order the game uses; isHisLastFamily is given this list.
     */
    private static final String[] FAMILIES = {"ocean", "arctique", "amerique_sud", "europe", "afrique", "asie", "oceanie"};

    private final Helper_Game helper = new Helper_Game();

    /** Card i (1 to 6) of a family, with images 10+i (card), 20+i (zbn_), 30+i (zor_), 40+i (zgif_). */
    private static Entity card(String family, int i) {
        // The name is the family key plus the index, such as "ocean3", so the tests can check
        // order by name.
        return new Entity(family + i, family, 10 + i, 20 + i, 30 + i, 40 + i);
    }

    private static Player player(String color, Entity... cards) {
        return new Player(color, color, "#000000", new ArrayList<>(Arrays.asList(cards)));
    }

    /**
     * Every player gets one card, because these tests only look at scores.
     */
    private static Player withScore(String color, int score) {
        Player player = player(color, card("ocean", 1));
        player.score = score;
        return player;
    }

    private static Family ocean() {
        return new Family("ocean", "#1C6BA0", card("ocean", 1), card("ocean", 2), card("ocean", 3),
                card("ocean", 4), card("ocean", 5), card("ocean", 6));
    }

    private static List<String> names(List<Entity> entities) {
        List<String> names = new ArrayList<>();
        for (Entity entity : entities) names.add(entity.name);
        return names;
    }

    @Test
    public void onlyAFamilyHeldInPartCanBeAsked() {
        Player player = player("green", card("ocean", 1), card("ocean", 2), card("asie", 1), card("asie", 2),
                card("asie", 3), card("asie", 4), card("asie", 5), card("asie", 6));
        assertTrue(helper.ControlAnyCard(player, "ocean"));
        assertFalse(helper.ControlAnyCard(player, "asie"));
        assertFalse(helper.ControlAnyCard(player, "europe"));
    }

    @Test
    public void aSixthCardScoresTheFamily() {
        Player player = player("green", card("ocean", 1), card("ocean", 2), card("ocean", 3), card("ocean", 4),
                card("ocean", 5));
        // Five ocean cards do not complete the family, so the score stays 0; adding the sixth and
        // checking again scores it once.
        assertFalse(helper.ControlWholeFamily(player, card("ocean", 5)));
        assertEquals(0, player.score);
        player.oceanFamily.addEntity(card("ocean", 6));
        assertTrue(helper.ControlWholeFamily(player, card("ocean", 6)));
        assertEquals(1, player.score);
    }

    @Test
    public void theGameEndsWhenTheScoresAddUpToSeven() {
        // 4+2+1 reaches seven and ends the game; 4+1+1 is six and does not.
        assertTrue(helper.ControlTotalScore(withScore("green", 4), withScore("blue", 2), withScore("red", 1)));
        assertFalse(helper.ControlTotalScore(withScore("green", 4), withScore("blue", 1), withScore("red", 1)));
    }

    @Test
    public void playersAreRankedByScoreAndEqualScoresShareARank() {
        Player green = withScore("green", 2), blue = withScore("blue", 4), red = withScore("red", 1);
        Map<Player, List<String>> ranking = helper.playerRanking(green, blue, red);
        assertEquals("1er", ranking.get(blue).get(0));
        assertEquals("2ème", ranking.get(green).get(0));
        assertEquals("3ème", ranking.get(red).get(0));

        green.score = 3; blue.score = 3; red.score = 1;
        ranking = helper.playerRanking(green, blue, red);
        assertEquals("1er", ranking.get(green).get(0));
        assertEquals("1er", ranking.get(blue).get(0));
        assertEquals("3ème", ranking.get(red).get(0));

        green.score = 1; blue.score = 1; red.score = 5;
        ranking = helper.playerRanking(green, blue, red);
        assertEquals("1er", ranking.get(red).get(0));
        assertEquals("2ème", ranking.get(green).get(0));
        assertEquals("2ème", ranking.get(blue).get(0));
    }

    @Test
    public void aCheatFamilyIsTheLastOnlyWhenNoOtherFamilyIsOpen() {
        Player player = player("red", card("ocean", 1), card("asie", 1), card("asie", 2), card("asie", 3),
                card("asie", 4), card("asie", 5), card("asie", 6));
        // Red holds ocean and a complete asie, so with ocean listed as the cheat family it is his
        // last open family; a europe card opens another, and an empty list never counts.
        assertTrue(Helper_Game.isHisLastFamily(player, FAMILIES, new String[]{"ocean"}));
        player.europeFamily.addEntity(card("europe", 1));
        assertFalse(Helper_Game.isHisLastFamily(player, FAMILIES, new String[]{"ocean"}));
        assertFalse(Helper_Game.isHisLastFamily(player, FAMILIES, new String[]{}));
        assertTrue(Helper_Game.isHisLastFamily(player("red", card("europe", 1)), FAMILIES, new String[]{"ocean", "europe"}));
    }

    @Test
    public void cardsAreRoutedToTheirFamilyAndUnknownFamiliesDropped() {
        Player player = player("green", card("ocean", 1), card("oceanie", 1), card("amerique_sud", 2),
                card("lune", 1));
        assertEquals(1, player.getLengthFamily("ocean"));
        assertEquals(1, player.getLengthFamily("oceanie"));
        assertEquals("amerique_sud2", player.ameriqueSudFamily.getEntity(0).name);
        assertEquals(0, player.getLengthFamily("lune"));
        assertEquals(Integer.valueOf(0), player.familyCount.get("asie"));
    }

    @Test
    public void theMissingCardsOfAFamilyAreThoseThePlayerLacks() {
        Player player = player("green", card("ocean", 2), card("ocean", 5));
        // The missing cards come back in the family's own order, skipping the held ocean2 and
        // ocean5.
        assertEquals(Arrays.asList("ocean1", "ocean3", "ocean4", "ocean6"), names(player.reverseFamily(ocean(), "ocean")));

        List<Entity> panel = player.getListImageOfPlayerFamily("ocean", ocean());
        // The panel puts held cards first with their card image (ocean2 gives 12), then missing
        // ones with their zbn_ image (ocean1 gives 21).
        assertEquals(Arrays.asList("ocean2", "ocean5", "ocean1", "ocean3", "ocean4", "ocean6"), names(panel));
        assertEquals(12, panel.get(0).pathImage);
        assertEquals(21, panel.get(2).pathImage);
    }

    @Test
    public void removingByNameRemovesEveryCardOfThatNameOnly() {
        Family family = ocean();
        // The added duplicate makes two ocean3 cards; removing by name drops both, and a name not
        // present changes nothing.
        family.addEntity(card("ocean", 3));
        family.removeEntityByName("ocean3");
        assertEquals(Arrays.asList("ocean1", "ocean2", "ocean4", "ocean5", "ocean6"), names(family.family));
        family.removeEntityByName("ocean9");
        assertEquals(5, family.family.size());
    }
}
