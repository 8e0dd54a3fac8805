/*
 * Drives the game screen end to end under Robolectric. Each test reaches the game as a user would:
 * it launches the level screen, clicks a level and builds the game activity from the intent that
 * click started. Helpers then overwrite the three hands and the static stack, tap through the ask
 * flow (opponent, family, card, then draw or validate) and run the main looper past the card
 * animations. Assertions read the question text, labels, drawables and player fields. Together
 * they check turn order, scoring, the AI's choices, the results dialog and the state kept across
 * recreation and process restore.
 */
package com.zalvaza.hugues.jeude7familles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zalvaza.hugues.jeude7familles.Modele.Entity;
import com.zalvaza.hugues.jeude7familles.Modele.Family;
import com.zalvaza.hugues.jeude7familles.Modele.NoKnowedEntity;
import com.zalvaza.hugues.jeude7familles.Modele.Player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CenterGameActivityTest {

    /**
     * Kept after the game starts so the end-of-game test can pause and resume this same level
     * screen and see the medal it now shows.
     */
    private ActivityController<DifficutltiesActivity> levels;
    /**
     * Held so tests can recreate the activity or save its instance state; the rotation test
     * replaces it with a controller built from a restored bundle.
     */
    private ActivityController<CenterGameActivity> controller;
    private CenterGameActivity game;

    @Before
    public void startLevelOne() {
        // Every test starts at level one; a test needing another level calls start again, which
        // replaces levels, controller and game.
        start(R.id.level1);
    }

    /** The game as the level screen starts it. */
    private void start(int level) {
        levels = LevelScreenTest.launch();
        DifficutltiesActivity screen = levels.get();
        // The click must start the game, so the level's button must be unlocked; level two needs
        // the "level2" preference set first.
        screen.findViewById(level).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // setup takes the activity through create, start and resume, so the deal and the first
        // question are already on screen when a test begins.
        controller = Robolectric.buildActivity(CenterGameActivity.class, intent).setup();
        game = controller.get();
    }

    private Entity card(String name) {
        // Searches every family because a name alone does not say which family holds it; a name no
        // family holds ends the test with that name in the error.
        for (Family family : game.listCompleteFamily.values()) {
            if (family.getEntityByName(name).name.equals(name)) return family.getEntityByName(name);
        }
        throw new AssertionError(name);
    }

    /** Gives the player exactly these cards. */
    private void hand(Player player, String... names) {
        // Every family is emptied first, so the hand holds exactly the given names and nothing
        // left from the deal.
        for (String family : game.nameOfFamily) player.getFamilyByName(family).family.clear();
        // Each card is routed to the family its own entity reports, so callers may list names from
        // mixed families in any order.
        for (String name : names) player.getFamilyByName(card(name).getFamily()).addEntity(card(name));
    }

    /** Sets the stack, first card on top, and shows the new state. */
    private void stack(String... names) {
        // The stack is a static field, shared by every game instance, so it also outlives recreate
        // in the rotation test.
        CenterGameActivity.stack.stackList.clear();
        for (String name : names) CenterGameActivity.stack.stackList.add(card(name));
        // Refreshes the on-screen counts, such as the draw pile label, which would otherwise still
        // show the deal's values.
        game.updateScoreOfEachFamily();
    }

    private void tap(int id) {
        View view = game.findViewById(id);
        // Fails early on a hidden button, so a test cannot tap a step the screen is not offering
        // yet.
        assertEquals(View.VISIBLE, view.getVisibility());
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here.
        assertTrue(view.performClick());
    }

    /** Lets the card moves (1 s) end. */
    private void idle() {
        // 1100 ms covers the one-second move plus 100 ms, so callbacks posted at the end of the
        // move run before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    /** The validate button, once the move before it ends. */
    private void validate() {
        // Idling first lets the previous move finish so the validate button is visible; idling
        // after lets the next player's turn run.
        idle();
        tap(R.id.validateButton);
        idle();
    }

    private String question() {
        return game.question.getText().toString();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private int image(int id) {
        // The shadow reports the resource id the drawable was loaded from, which the tests compare
        // with R.drawable ids.
        return shadowOf(((ImageView) game.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int background(int id) {
        return shadowOf(game.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** The human asks Dragon (1) or Licorne (2) for a card, by the family and card button indexes. */
    private void ask(int player, int family, int card) {
        // Indexes follow the button order; in these tests family 0 is the ocean, so ask(1, 0, 1)
        // asks Dragon for the second ocean card, the dauphin.
        tap(player == 1 ? R.id.answerPlayer1 : R.id.answerPlayer2);
        tap(game.buttonChoiceFamily[family].getId());
        tap(game.buttonChoiceEntity[card].getId());
    }

    private int cards(Player player) {
        int count = 0;
        // Sums the held cards over all seven families, giving the hand size the score labels show.
        for (String family : game.nameOfFamily) count += player.getLengthFamily(family);
        return count;
    }

    @Test
    public void newGameDealsSixCardsEachFromAShuffledStack() {
        // Collects names from the stack and all three hands into one set; 42 distinct names means
        // 7 families of 6 cards with none lost or dealt twice.
        Set<String> all = new HashSet<>();
        for (Entity entity : CenterGameActivity.stack.stackList) all.add(entity.name);
        int held = 0;
        for (Player player : new Player[]{game.GreenPlayer, game.BluePlayer, game.RedPlayer}) {
            assertEquals(6, cards(player));
            for (String family : game.nameOfFamily) {
                for (Entity entity : player.getFamilyByName(family).family) all.add(entity.name);
            }
        }
        // Each zoom button shows "n/6" for one family of the human's hand, so the counts over the
        // seven buttons add up to the six dealt cards.
        for (int i = 0; i < 7; i++) held += Integer.parseInt(game.buttonZoom[i].getText().toString().replace("/6", ""));
        assertEquals(42, all.size());
        assertEquals(6, held);
        assertEquals("Cartes:6\nScore:0", text(R.id.scoreBluePion));
        assertEquals("Cartes:6\nScore:0", text(R.id.scoreRedPion));
        assertEquals("Cartes:6\nScore:0", text(R.id.scoreButton));
        // 24 is 42 cards minus 3 hands of 6.
        assertEquals("24", text(R.id.piocheButton));
        assertEquals("Quel joueur voulez vous affronter?", question());
        assertEquals(View.VISIBLE, game.findViewById(R.id.blue_layout).getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.red_layout).getVisibility());
        assertSame(game.GreenPlayer, game.CurrentPlayer);
    }

    @Test
    public void askingForACardTheOpponentHoldsTakesItAndKeepsTheTurn() {
        hand(game.GreenPlayer, "baleine", "dauphin", "antilope");
        hand(game.BluePlayer, "orque", "lapin");
        hand(game.RedPlayer, "tigre");
        // The stack is only read if a draw happens, so these two cards keep the pile from being
        // empty.
        stack("cerf", "loup");
        tap(R.id.answerPlayer1);
        assertEquals("Quelle famille?", question());
        // The ocean button keeps its plain image because the human holds ocean cards; arctique
        // shows a ybn_ image, and tapping it leaves the question unchanged.
        assertEquals(R.drawable.ocean, background(R.id.answerFamily1));
        assertEquals(R.drawable.ybn_arctique, background(R.id.answerFamily2));
        tap(R.id.answerFamily2);
        assertEquals("Quelle famille?", question());
        tap(R.id.answerFamily1);
        assertEquals("Quel animal?", question());
        // A zor_ image marks a card the human already holds, so tapping it does not ask for it.
        assertEquals(R.drawable.zor_baleine, background(R.id.answerEntity1));
        tap(R.id.answerEntity1);
        assertEquals("Quel animal?", question());
        // The fourth ocean card is the orque, which Dragon holds, so the card moves across and
        // Dragon's ocean family empties.
        tap(R.id.answerEntity4);
        assertEquals("Vous récupérez la carte Orque.", question());
        assertEquals(3, game.GreenPlayer.getLengthFamily("ocean"));
        assertEquals(0, game.BluePlayer.getLengthFamily("ocean"));
        validate();
        // A successful ask keeps the turn with the human, and the zoom button now reads three
        // ocean cards.
        assertSame(game.GreenPlayer, game.CurrentPlayer);
        assertEquals("Quel joueur voulez vous affronter?", question());
        assertEquals("3/6", game.buttonZoom[0].getText().toString());
    }

    @Test
    public void aWrongDrawPassesTheTurnToDragon() {
        hand(game.GreenPlayer, "baleine");
        hand(game.BluePlayer, "lapin");
        hand(game.RedPlayer, "tigre");
        // Dragon holds no dauphin, so the human draws the top card, cerf, a europe card rather
        // than the one asked; the turn passes to Dragon.
        stack("cerf", "loup", "panda");
        ask(1, 0, 1);
        assertEquals("Dragon n'a pas la carte Dauphin, piochez.", question());
        tap(R.id.piocheButton);
        assertEquals("Mauvaise Pioche. Vous récupérez la carte Cerf.", question());
        assertEquals(1, game.GreenPlayer.getLengthFamily("europe"));
        validate();
        assertSame(game.BluePlayer, game.CurrentPlayer);
        assertTrue(question(), question().startsWith("Dragon"));
    }

    @Test
    public void drawingTheAskedCardKeepsTheTurn() {
        hand(game.GreenPlayer, "baleine");
        hand(game.BluePlayer, "lapin");
        hand(game.RedPlayer, "tigre");
        // The dauphin on top is the card just asked for, so the draw is good and the human plays
        // again.
        stack("dauphin", "loup");
        ask(1, 0, 1);
        tap(R.id.piocheButton);
        assertEquals("Bonne Pioche. Vous récupérez la carte Dauphin.", question());
        validate();
        assertSame(game.GreenPlayer, game.CurrentPlayer);
        assertEquals("Quel joueur voulez vous affronter?", question());
    }

    @Test
    public void anEmptyStackPassesTheTurn() {
        hand(game.GreenPlayer, "baleine");
        hand(game.BluePlayer, "lapin");
        hand(game.RedPlayer, "tigre");
        // With nothing to draw the message has no draw prompt and the validate button is tapped at
        // once; the idle after it lets Dragon's turn start.
        stack();
        ask(2, 0, 1);
        assertEquals("Licorne n'a pas la carte Dauphin.", question());
        tap(R.id.validateButton);
        idle();
        assertTrue(question(), question().startsWith("Dragon"));
    }

    @Test
    public void cancelStepsBack() {
        hand(game.GreenPlayer, "baleine");
        tap(R.id.answerPlayer2);
        tap(R.id.answerFamily1);
        // Each cancel steps back one stage: from card choice to family choice, then from family
        // choice to opponent choice, hiding that stage's buttons.
        tap(R.id.cancelButton);
        assertEquals("Quelle famille?", question());
        assertEquals(View.GONE, game.findViewById(R.id.answerEntity2).getVisibility());
        tap(R.id.cancelButton);
        assertEquals("Quel joueur voulez vous affronter?", question());
        assertEquals(View.GONE, game.findViewById(R.id.answerFamily1Layout).getVisibility());
    }

    @Test
    public void dragonThenLicornePlayTheirTurnsAndHandBack() {
        hand(game.GreenPlayer, "antilope");
        hand(game.BluePlayer, "baleine");
        hand(game.RedPlayer, "cerf");
        // These counts record ocean and europe for the human, the families Dragon (baleine) and
        // Licorne (cerf) hold, and the test expects each AI to ask the human.
        game.GreenPlayer.familyCount.put("ocean", 1);
        game.GreenPlayer.familyCount.put("europe", 1);
        // Cards are drawn from the top in order: the human's bad draw takes panda, Dragon's takes
        // lapin (europe), Licorne's takes tigre (asie).
        stack("panda", "lapin", "tigre", "yack");
        ask(1, 4, 1);
        tap(R.id.piocheButton);
        validate();
        assertTrue(question(), question().matches("Dragon a demandé la carte .* à Humain mais il pioche\\."));
        validate();
        assertEquals("Mauvaise Pioche.", question());
        assertEquals(1, game.BluePlayer.getLengthFamily("europe"));
        // After Dragon's draw, validating hands the turn to Licorne, whose ask has already been
        // put to the human.
        tap(R.id.validateButton);
        assertSame(game.RedPlayer, game.CurrentPlayer);
        assertTrue(question(), question().matches("Licorne a demandé la carte .* à Humain mais il pioche\\."));
        validate();
        assertEquals(1, game.RedPlayer.getLengthFamily("asie"));
        tap(R.id.validateButton);
        assertSame(game.GreenPlayer, game.CurrentPlayer);
        assertEquals("Quel joueur voulez vous affronter?", question());
    }

    @Test
    public void aFamilyButtonOpensSwitchesAndClosesThePanel() {
        hand(game.GreenPlayer, "dauphin", "requin", "tigre");
        // hand() does not refresh the family buttons, so this call is needed before opening a
        // panel.
        game.updateScoreOfEachFamily();
        View panel = game.findViewById(R.id.familyLayout);
        tap(R.id.oceanButton);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.gameLayout).getVisibility());
        assertEquals("Animaux de l'Océan", text(R.id.titleFamily));
        // The panel lists held cards first, then the missing ones with their zbn_ images, so the
        // six slots always show the whole family.
        assertEquals(R.drawable.dauphin, image(R.id.Entity1));
        assertEquals(R.drawable.requin, image(R.id.Entity2));
        assertEquals(R.drawable.zbn_baleine, image(R.id.Entity3));
        assertEquals(R.drawable.zbn_raie, image(R.id.Entity6));
        assertEquals(R.drawable.ocean_clicked, background(R.id.oceanButton));
        // Tapping the open family's button again closes the panel; tapping another family's button
        // while open switches to it and restores the first button's image.
        tap(R.id.oceanButton);
        assertEquals(View.GONE, panel.getVisibility());
        tap(R.id.oceanButton);
        tap(R.id.asieButton);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Animaux d'Asie", text(R.id.titleFamily));
        assertEquals(R.drawable.tigre, image(R.id.Entity1));
        assertEquals(R.drawable.ocean, background(R.id.oceanButton));
        tap(R.id.backToGame);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.gameLayout).getVisibility());
        tap(R.id.europeButton);
        // With a panel open, back closes the panel instead of asking to quit.
        game.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(game.isFinishing());
    }

    @Test
    public void theBackKeyAsksBeforeLeaving() {
        game.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Voulez vous vraiment quitter la partie?", shadowOf(dialog).getMessage().toString());
        // The negative button keeps the game running; the positive one below finishes the
        // activity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(game.isFinishing());
        game.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
    }

    @Test
    public void theSeventhFamilyEndsTheGameAndTheLevelScreenShowsTheMedal() {
        // The scores add up to 6; asking Dragon for card 5, the requin, gives the human a sixth
        // ocean card, so the total reaches 7 and the game ends.
        hand(game.GreenPlayer, "baleine", "dauphin", "poisson clown", "orque", "raie");
        hand(game.BluePlayer, "requin", "lapin");
        hand(game.RedPlayer, "tigre");
        game.GreenPlayer.score = 3;
        game.BluePlayer.score = 2;
        game.RedPlayer.score = 1;
        stack("cerf");
        ask(1, 0, 5);
        assertEquals("Vous avez la famille Ocean.", question());
        // The completed family leaves the hand, so the card count drops to 0 while the score rises
        // from 3 to 4.
        assertEquals("Cartes:0\nScore:4", text(R.id.scoreButton));
        validate();
        AlertDialog results = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Résultats:\n\n1er Humain\n2ème Dragon\n3ème Licorne\n",
                shadowOf(results).getMessage().toString());
        results.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
        // Pausing and resuming makes the level screen rebuild its buttons from the saved results.
        levels.pause().resume();
        Button level1 = levels.get().findViewById(R.id.level1);
        Button level2 = levels.get().findViewById(R.id.level2);
        // Winning level one gives it a gold medal and unlocks level two, which now starts a game
        // when clicked.
        assertEquals(R.drawable.gold_button, LevelScreenTest.background(level1));
        assertEquals(R.drawable.green_button, LevelScreenTest.background(level2));
        assertTrue(level2.performClick());
    }

    @Test
    public void aPlayerWithNoAskableFamilyDrawsACard() {
        hand(game.GreenPlayer, "antilope");
        // Dragon holds no cards, so on its turn it has no family to ask about and draws instead.
        hand(game.BluePlayer);
        hand(game.RedPlayer, "cerf");
        stack("lapin", "tigre", "panda");
        ask(1, 4, 1);
        tap(R.id.piocheButton);
        validate();
        assertEquals(1, game.BluePlayer.getLengthFamily("asie"));
        assertTrue(question(), question().matches("Dragon a demandé la carte .* mais il pioche\\."));
    }

    @Test
    public void withAnEmptyStackAPlayerWithNoCardsIsEndedAndSkipped() {
        hand(game.GreenPlayer, "antilope");
        hand(game.BluePlayer);
        hand(game.RedPlayer, "cerf");
        stack();
        ask(1, 4, 1);
        tap(R.id.validateButton);
        // With no cards and nothing to draw, Dragon is marked as out and the turn goes straight to
        // Licorne.
        assertTrue(game.BluePlayer.endParty);
        assertSame(game.RedPlayer, game.CurrentPlayer);
        assertTrue(question(), question().matches("Licorne a demandé la carte .* à Humain mais il ne l'a pas\\."));
    }

    @Test
    public void theGameSurvivesRotation() {
        hand(game.GreenPlayer, "baleine", "dauphin");
        hand(game.BluePlayer, "orque", "lapin");
        stack("cerf", "loup");
        ask(1, 0, 3);
        validate();
        game.GreenPlayer.score = 2;
        // recreate rebuilds the activity from its saved state, so the hands, score, pile label and
        // question must come back from it.
        controller.recreate();
        CenterGameActivity rotated = controller.get();
        assertEquals(3, rotated.GreenPlayer.getLengthFamily("ocean"));
        assertEquals("lapin", rotated.BluePlayer.getFamilyByName("europe").getEntity(0).name);
        assertEquals(2, rotated.GreenPlayer.score);
        // The two cards left after the ask, cerf on top, are still there because the stack is
        // static, not saved with the activity.
        assertEquals(2, CenterGameActivity.stack.stackList.size());
        assertEquals("cerf", CenterGameActivity.stack.getEntity(0).name);
        assertEquals("Quel joueur voulez vous affronter?", rotated.question.getText().toString());
        assertEquals("2", ((TextView) rotated.findViewById(R.id.piocheButton)).getText().toString());

        // A restored process reads each player back from a parcel: the card won goes to the hand shown.
        rotated.BluePlayer.oceanFamily.addEntity(card("requin"));
        // Writing the bundle to a parcel and reading it back forces every player to be rebuilt
        // from its parcel, as after a process restart.
        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        controller = Robolectric.buildActivity(CenterGameActivity.class, rotated.getIntent())
                .setup(Bundle.CREATOR.createFromParcel(parcel));
        game = controller.get();
        ask(1, 0, 5);
        // The three ocean cards held before plus the requin make four.
        assertEquals(4, game.GreenPlayer.getLengthFamily("ocean"));
    }

    @Test
    public void aGameRotatedAfterItsLastFamilyStillShowsItsResults() {
        hand(game.GreenPlayer, "baleine", "dauphin", "poisson clown", "orque", "raie");
        hand(game.BluePlayer, "requin");
        hand(game.RedPlayer);
        game.GreenPlayer.score = 3;
        game.BluePlayer.score = 2;
        game.RedPlayer.score = 1;
        stack();
        ask(1, 0, 5);
        // The game is recreated after the seventh family but before the results were shown, so the
        // results dialog must still appear on validate.
        controller.recreate();
        game = controller.get();
        tap(R.id.validateButton);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Résultats:"));
    }

    @Test
    public void theMenuInflatesAndAppIndexingRunsFromStartToStop() {
        // A PopupMenu is only a way to get an empty Menu for the activity to inflate into.
        Menu menu = new PopupMenu(game, game.question).getMenu();
        assertTrue(game.onCreateOptionsMenu(menu));
        assertNotNull(menu.findItem(R.id.action_settings));
        // Start and stop each log once under the AppIndex tag, so the first log is from start and
        // the second from stop.
        assertEquals("start CenterGame Page", ShadowLog.getLogsForTag("AppIndex").get(0).msg);
        controller.pause().stop();
        assertEquals("end CenterGame Page", ShadowLog.getLogsForTag("AppIndex").get(1).msg);
    }

    @Test
    public void refusalsAgeOneARoundAndAreDroppedPastFour() {
        // Entries at 1, 5 and 4 rounds become 2 and 5: each entry ages by one and the one already
        // at 5 is dropped.
        game.GreenPlayer.listNoKnowedEntity.add(new NoKnowedEntity(1, card("baleine")));
        game.GreenPlayer.listNoKnowedEntity.add(new NoKnowedEntity(5, card("dauphin")));
        game.GreenPlayer.listNoKnowedEntity.add(new NoKnowedEntity(4, card("orque")));
        game.cleanListNoKnowedEntity();
        assertEquals(2, game.GreenPlayer.listNoKnowedEntity.size());
        assertEquals(2, game.GreenPlayer.listNoKnowedEntity.get(0).counterRound);
        assertEquals(5, game.GreenPlayer.listNoKnowedEntity.get(1).counterRound);

        // With an empty stack the test expects the human's list to be cleared, while Dragon's new
        // entry keeps its count of 1.
        stack();
        game.BluePlayer.listNoKnowedEntity.add(new NoKnowedEntity(1, card("baleine")));
        game.cleanListNoKnowedEntity();
        assertTrue(game.GreenPlayer.listNoKnowedEntity.isEmpty());
        assertEquals(1, game.BluePlayer.listNoKnowedEntity.get(0).counterRound);
    }

    @Test
    public void theTurnSkipsAnEndedPlayer() {
        Player green = game.GreenPlayer, blue = game.BluePlayer, red = game.RedPlayer;
        // Turns go green, blue, red and back to green; a player marked as out is passed over, so
        // each later call skips one more player.
        assertSame(blue, game.changePlayer(green, green, blue, red));
        // Handing the turn to Dragon also switches its token to the animated image.
        assertEquals(R.drawable.bluepiongif, shadowOf(((ImageView) game.findViewById(R.id.bluepion)).getDrawable()).getCreatedFromResId());
        blue.endParty = true;
        assertSame(red, game.changePlayer(green, green, blue, red));
        red.endParty = true;
        assertSame(green, game.changePlayer(blue, green, blue, red));
        green.endParty = true;
        blue.endParty = false;
        assertSame(blue, game.changePlayer(red, green, blue, red));
    }

    @Test
    public void aWrongDrawThatCompletesAFamilyScoresItOnce() {
        // The requin drawn by mistake completes the ocean; the draw and the completed family must
        // add 1 to the score, not 2.
        hand(game.GreenPlayer, "baleine", "dauphin", "poisson clown", "orque", "raie", "antilope");
        hand(game.BluePlayer, "lapin");
        hand(game.RedPlayer, "tigre");
        stack("requin", "loup");
        ask(1, 4, 1);
        tap(R.id.piocheButton);
        assertEquals("Mauvaise Pioche. Vous avez la famille Ocean.", question());
        validate();
        assertEquals(1, game.GreenPlayer.score);
    }

    @Test
    public void theAiNeverAsksACardTheTargetRefusedIt() {
        // Each round resets the same state; if the AI's choice involves chance, ten rounds make a
        // wrong pick likely to show.
        for (int round = 0; round < 10; round++) {
            // Of the six ocean cards Dragon holds three and the human has refused two, so raie is
            // the only ocean card Dragon can ask the human for.
            hand(game.BluePlayer, "baleine", "dauphin", "requin");
            hand(game.GreenPlayer, "raie");
            game.GreenPlayer.familyCount.put("ocean", 1);
            game.GreenPlayer.listNoKnowedEntity.clear();
            game.GreenPlayer.listNoKnowedEntity.add(new NoKnowedEntity(1, card("poisson clown")));
            game.GreenPlayer.listNoKnowedEntity.add(new NoKnowedEntity(1, card("orque")));
            game.listKnowedEntity.clear();
            game.CurrentPlayer = game.BluePlayer;
            game.playIAParty();
            assertEquals("green", game.elementQuestion.get("player"));
            assertEquals("raie", game.elementQuestion.get("entity"));
        }
    }

    @Test
    public void theAiAsksTheHolderOfACardItSawAndFromLevelTwoAvoidsTheStacksFamily() {
        hand(game.BluePlayer, "baleine");
        game.GreenPlayer.familyCount.put("ocean", 1);
        game.listKnowedEntity.clear();
        // A card seen in a player's hand is recorded with that player's colour, so Dragon asks
        // Licorne for the dauphin.
        game.listKnowedEntity.put(card("dauphin"), "red");
        game.CurrentPlayer = game.BluePlayer;
        game.playIAParty();
        assertEquals("red", game.elementQuestion.get("player"));
        assertEquals("dauphin", game.elementQuestion.get("entity"));

        // Unlocking level two lets the level button start a level-two game.
        RuntimeEnvironment.getApplication().getSharedPreferences("file", 0).edit().putBoolean("level2", true).commit();
        start(R.id.level2);
        hand(game.BluePlayer, "baleine", "tigre");
        game.GreenPlayer.familyCount.put("ocean", 1);
        game.GreenPlayer.familyCount.put("asie", 1);
        // The requin in the stack is an ocean card, so the level-two AI, which holds ocean and
        // asie, is expected to ask about asie.
        stack("lapin", "requin");
        game.listKnowedEntity.clear();
        game.CurrentPlayer = game.BluePlayer;
        game.playIAParty();
        assertEquals("asie", game.elementQuestion.get("family"));
    }
}
