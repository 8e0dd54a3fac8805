/*
 * Runs a three-player game of seven families on one screen, with the human as green against the
 * computer players blue and red. onCreate either deals from a shuffled 42-card stack or restores a
 * saved game, then playPartyController starts each turn. The human answers prompts through
 * playPartyPartOne, playPartyPartTwo, askToOtherPlayer and pioche, while a computer goes through
 * playIAParty, askToOtherPlayerIA and piocheIA. Each card move is animated by translation, and the
 * end listener on the shared animSet shows validateButton. Clicking it may pass the turn, then
 * loops back into playPartyController or shows the results. elementQuestion carries the current
 * question from one step to the next.
 */
package com.zalvaza.hugues.jeude7familles;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvaza.hugues.jeude7familles.Modele.Entity;
import com.zalvaza.hugues.jeude7familles.Modele.Family;
import com.zalvaza.hugues.jeude7familles.Modele.NoKnowedEntity;
import com.zalvaza.hugues.jeude7familles.Modele.Player;
import com.zalvaza.hugues.jeude7familles.Modele.Stack;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class CenterGameActivity extends Activity {
    /**
     * Built at the end of onCreate. onStart connects it and starts the indexing action, and onStop
     * ends that action and disconnects, so it must already exist when onStart runs.
     */
    private GoogleApiClient client;
    /**
     * Used only inside initialisation, as the source deck that cards are drawn from at random into
     * stack. The shuffle loop removes every entry, so it is empty once initialisation returns.
     */
    public static Stack stackCopy;
    /**
     * Shared draw pile. Index 0 is the card taken by pioche, piocheIA and ControleUserEndCard,
     * while the computer's peek in playIAParty reads the last entries. initialisation reassigns it
     * on every onCreate, and a restored game then replaces it with the saved pile.
     */
    public static Stack stack;
    /**
     * The question in progress, under four keys: "player" is the asked player's color and must be
     * a key of listPlayers, "playerName" is its display name, "family" is a family name from
     * nameOfFamily, and "entity" is a card name. Button listeners fill it for the human and
     * playIAParty fills it for a computer. askToOtherPlayer(IA), pioche and piocheIA then read it
     * to move cards and to record refusals.
     */
    public Map<String,String> elementQuestion = new HashMap<>();
    /**
     * Opponent choice. playPartyPartOne maps the answerPlayer1 button to blue and the other button
     * to red.
     */
    public Button[] buttonChoiceJoueur = new Button[2];
    /**
     * One button per family. Its position is the index into nameOfFamily, and its parent
     * LinearLayout is the matching entry of buttonChoiceFamilyLayout.
     */
    public Button[] buttonChoiceFamily = new Button[7];
    public LinearLayout[] buttonChoiceFamilyLayout = new LinearLayout[7];
    /**
     * Six slots, one per card of a family, filled in the order of the reference family's card
     * list.
     */
    public Button[] buttonChoiceEntity = new Button[6];
    /**
     * The three player objects. CurrentPlayer must be one of these same objects, because turns
     * mutate it directly and listPlayers lookups by color must reach the same hand.
     */
    public Player RedPlayer;
    public Player BluePlayer;
    public Player GreenPlayer;
    public Player CurrentPlayer;
    /**
     * Maps a color key to a player, so the color strings in elementQuestion and listKnowedEntity
     * can be turned into players. onCreate rebuilds it after dealing or restoring.
     */
    public Map<String, Player> listPlayers = new HashMap<>();
    /**
     * Card mapped to the color of the player who won it openly, either by a successful request or
     * by a good draw that did not complete a family. playIAParty scans this map so a computer can
     * ask a known holder directly.
     */
    public Map<Entity, String> listKnowedEntity = new HashMap<>();
    /**
     * The seven reference families, each holding all six cards, built by initialisation. They
     * supply the family images and feed listCompleteFamily.
     */
    public Family oceanFamilyRef;
    public Family oceanieFamilyRef;
    public Family afriqueFamilyRef;
    public Family asieFamilyRef;
    public Family arctiqueFamilyRef;
    public Family ameriqueSudFamilyRef;
    public Family europeFamilyRef;
    /**
     * The seven family buttons in the top bar. Each shows green's "n/6" count and opens the detail
     * panel. The layouts are their frames, recoloured by resetFamilyButton and by the click
     * handler.
     */
    public Button[] buttonZoom = new Button[7];
    public LinearLayout[] buttonZoomLayout = new LinearLayout[7];
    /**
     * Fixed order: ocean, arctique, amerique_sud, europe, afrique, asie, oceanie. Every loop over
     * seven families relies on this index matching buttonZoom, buttonChoiceFamily and the
     * exclusion array in playIAParty.
     */
    public String [] nameOfFamily = new String[7];
    /**
     * Card and score text for each player. pioche is the draw-pile button: it shows how many cards
     * remain and is the start point of the piocheToCenter animation.
     */
    public TextView scoreRedPion;
    public TextView scoreBluePion;
    public Button scoreGreenPion;
    public Button pioche;
    /**
     * Family name mapped to its complete reference family. It supplies the full six-card list used
     * to work out which cards can be asked, and the gif of any card.
     */
    public Map<String,Family> listCompleteFamily = new HashMap<>();
    /**
     * Message line for the turn. It is saved across restarts as plain text, so the colored markup
     * is lost after a restore.
     */
    public TextView question;
    /**
     * Id of the buttonZoom whose detail panel is open. Clicking that same id again closes the
     * panel, and clicking another id only switches the highlight.
     */
    public int idVisible;
    public LinearLayout blueLayout;
    public LinearLayout redLayout;
    public LinearLayout compenseLayout;
    public Button greenLayout;
    /**
     * Anchors for translation: centerImage is the imageWin view, and blueLayout, redLayout and
     * greenLayout are the players' areas measured in window coordinates.
     */
    public GifImageView centerImage;
    /**
     * The single image that every card animation moves around the screen.
     */
    public GifImageView imageTranslation;
    public Helper_IHM helperIHM = new Helper_IHM();
    public Helper_Game helperGame = new Helper_Game();
    /**
     * translation replaces this with a new set on every call, so a caller must attach its
     * AnimationListener after calling translation. Otherwise the listener lands on the previous
     * set and never fires.
     */
    public AnimationSet animSet = new AnimationSet(true);

    /**
     * Set after a failed draw. The next click handled by validateButton then ages the refusal
     * lists and passes the turn before the game continues.
     */
    boolean helpChangePlayer = false;

    public int getIdVisible() {
        return idVisible;
    }

    public void setIdVisible(int idVisible) {
        this.idVisible = idVisible;
    }

    /**
     * Preferences file holding the medal "colorLevelN" and the unlock flag "levelN" for each
     * level. validateButton writes them when a game ends.
     */
    public static final String PREFS_NAME = "file";
    /**
     * Difficulty, taken from the launching intent or from saved state. Above 1, playIAParty lets
     * computers look at the families of the last level-1 cards of the stack.
     */
    int level = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_game);
        // Runs first in both branches: it builds the cards, shuffles a new stack, and looks up
        // every view that later code uses. A restore then overwrites stack with the saved pile.
        initialisation();
        // Restore branch. The players, the pile and the question text come back as separate
        // deserialized objects, which is why listPlayers is rebuilt right after.
        if (savedInstanceState != null) {
            level = savedInstanceState.getInt("level");
            GreenPlayer = (Player) savedInstanceState.getSerializable("GreenPlayer");
            BluePlayer = (Player) savedInstanceState.getSerializable("BluePlayer");
            RedPlayer = (Player) savedInstanceState.getSerializable("RedPlayer");
            CurrentPlayer = (Player) savedInstanceState.getSerializable("CurrentPlayer");
            stack = (Stack) savedInstanceState.getSerializable("Stack");
            idVisible = savedInstanceState.getInt("idVisible");
            question.setText(savedInstanceState.getString("question"));
        }else {
            // getExtras() is dereferenced without a check, so the launching intent must carry
            // extras that include "level".
            level = getIntent().getExtras().getInt("level");
            // Deals three hands, green then blue then red, each taken from the shared stack by
            // helperGame.initialDistribution, so the stack shrinks with every call.
            List<Entity> listGreenPlayer = helperGame.initialDistribution(stack);
            List<Entity> listBluePlayer = helperGame.initialDistribution(stack);
            List<Entity> listRedPlayer = helperGame.initialDistribution(stack);

            // Arguments are the color key, display name and HTML color. The color key must match
            // the listPlayers keys, and the name is what messages show.
            GreenPlayer = new Player("green", "humain", "#00561B", listGreenPlayer);
            BluePlayer = new Player("blue", "dragon", "#00007f", listBluePlayer);
            RedPlayer = new Player("red", "licorne", "#740015", listRedPlayer);

            // A new game always opens with the human's turn.
            CurrentPlayer = GreenPlayer;
        }
        // From here on, a lookup by color in elementQuestion or listKnowedEntity resolves to these
        // player objects, whether they were freshly dealt or restored.
        listPlayers.put("green", GreenPlayer);
        listPlayers.put("blue", BluePlayer);
        listPlayers.put("red", RedPlayer);
        // A restored CurrentPlayer is its own copy: play goes on with the restored player of its color.
        CurrentPlayer = listPlayers.get(CurrentPlayer.getColor());

        // Fills the top-bar counts, card totals and pile size before the first prompt or validate
        // button appears.
        updateScoreOfEachFamily();
        // A game restored after its seventh family, before the validate click that shows the
        // results, gets that validate button back instead of a turn that nobody can play.
        if (helperGame.ControlTotalScore(GreenPlayer, BluePlayer, RedPlayer)) {
            validateButton(0, "null");
        } else {
            playPartyController();
        }

        //Ajout du click sur les familles

        final LinearLayout aboveLayout = findViewById(R.id.aboveLayout);
        final LinearLayout aboveLayoutFamily = findViewById(R.id.aboveLayoutFamily);
        final LinearLayout familylayout = findViewById(R.id.familyLayout);
        final LinearLayout gamelayout = findViewById(R.id.gameLayout);
        final LinearLayout layout = findViewById(R.id.blueLayout);
        final FrameLayout frameForTranslation = findViewById(R.id.frameForTranslation);
        final FrameLayout sunRay = findViewById(R.id.sunRay);

        final TextView titleFamily = findViewById(R.id.titleFamily);

        // Each family button shows green's six slots for that family in the detail panel, then
        // toggles between the panel and the game view.
        for (final Button button:buttonZoom){
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every highlight first, so that only the button just clicked ends up
                    // highlighted.
                    resetFamilyButton();
                    final Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                    Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                    final ImageView[] EntityImageView = new ImageView[6];

                    // cpt indexes both the six image views and the list from
                    // getListImageOfPlayerFamily, so that list must have at least six entries or
                    // get(cpt) throws.
                    int cpt = 0;
                    EntityImageView[0] = findViewById(R.id.Entity1);
                    EntityImageView[1] = findViewById(R.id.Entity2);
                    EntityImageView[2] = findViewById(R.id.Entity3);
                    EntityImageView[3] = findViewById(R.id.Entity4);
                    EntityImageView[4] = findViewById(R.id.Entity5);
                    EntityImageView[5] = findViewById(R.id.Entity6);

                    // For each slot, only the branch whose id matches the clicked view runs. The
                    // title therefore gets the same text six times, and each slot takes the
                    // picture at the same position in green's list.
                    for (ImageView entityImage : EntityImageView){
                        if(v.getId() == R.id.oceanButton){
                            titleFamily.setText("Animaux de l'Océan");
                            entityImage.setImageResource(GreenPlayer.getListImageOfPlayerFamily("ocean",oceanFamilyRef).get(cpt).pathImage);
                        }if(v.getId() == R.id.arctiqueButton){
                            titleFamily.setText("Animaux de l'Arctique");
                            entityImage.setImageResource(GreenPlayer.getListImageOfPlayerFamily("arctique", arctiqueFamilyRef).get(cpt).pathImage);
                        }
                        if(v.getId() == R.id.ameriqueSudButton){
                            titleFamily.setText("Animaux d'Amérique du sud");
                            entityImage.setImageResource(GreenPlayer.getListImageOfPlayerFamily("amerique_sud",ameriqueSudFamilyRef).get(cpt).pathImage);
                        }
                        if(v.getId() == R.id.europeButton){
                            titleFamily.setText("Animaux d'Europe");
                            entityImage.setImageResource(GreenPlayer.getListImageOfPlayerFamily("europe",europeFamilyRef).get(cpt).pathImage);
                        }if(v.getId() == R.id.afriqueButton){
                            titleFamily.setText("Animaux d'Afrique");
                            entityImage.setImageResource(GreenPlayer.getListImageOfPlayerFamily("afrique",afriqueFamilyRef).get(cpt).pathImage);
                        }if(v.getId() == R.id.asieButton){
                            titleFamily.setText("Animaux d'Asie");
                            entityImage.setImageResource(GreenPlayer.getListImageOfPlayerFamily("asie",asieFamilyRef).get(cpt).pathImage);
                        }if(v.getId() == R.id.oceanieButton){
                            titleFamily.setText("Animaux d'Océanie");
                            entityImage.setImageResource(GreenPlayer.getListImageOfPlayerFamily("oceanie",oceanieFamilyRef).get(cpt).pathImage);
                        }
                        cpt++;
                    }

                    // Panel hidden: record which button opened it, slide the panel and its header
                    // in, and slide the game, top bar and animation frame out. The clicked button
                    // and its frame then get the highlighted images, with each buttonZoomLayout
                    // index following nameOfFamily.
                    if (familylayout.getVisibility() == View.GONE){
                        setIdVisible(v.getId());

                        familylayout.startAnimation(slideUp);
                        familylayout.setVisibility(View.VISIBLE);

                        aboveLayoutFamily.startAnimation(slideUp);
                        aboveLayoutFamily.setVisibility(View.VISIBLE);

                        gamelayout.startAnimation(slideDown);
                        gamelayout.setVisibility(View.GONE);

                        aboveLayout.startAnimation(slideDown);
                        aboveLayout.setVisibility(View.GONE);

                        frameForTranslation.startAnimation(slideDown);
                        frameForTranslation.setVisibility(View.GONE);

                        // The sun is hidden with INVISIBLE rather than GONE. The closing code
                        // restores it only from INVISIBLE, so a sun that was never shown stays
                        // hidden.
                        if (sunRay.getVisibility()==View.VISIBLE) {
                            sunRay.startAnimation(slideDown);
                            sunRay.setVisibility(View.INVISIBLE);
                        }


                        //modif des couleurs des cartes

                        if (button.getId() == R.id.oceanButton) {
                            button.setBackgroundResource(R.drawable.ocean_clicked);
                            buttonZoomLayout[0].setBackgroundResource(R.drawable.black_button);
                        }
                        if(button.getId() == R.id.arctiqueButton) {
                            button.setBackgroundResource(R.drawable.arctique_clicked);
                            buttonZoomLayout[1].setBackgroundResource(R.drawable.black_button);
                        }
                        if(button.getId() == R.id.ameriqueSudButton){
                            button.setBackgroundResource(R.drawable.ameriquesud_clicked);
                            buttonZoomLayout[2].setBackgroundResource(R.drawable.black_button);
                        }
                        if(button.getId() == R.id.europeButton) {
                            button.setBackgroundResource(R.drawable.europe_clicked);
                            buttonZoomLayout[3].setBackgroundResource(R.drawable.black_button);
                        }
                        if(button.getId() == R.id.afriqueButton) {
                            button.setBackgroundResource(R.drawable.afrique_clicked);
                            buttonZoomLayout[4].setBackgroundResource(R.drawable.black_button);
                        }
                        if(button.getId() == R.id.asieButton) {
                            button.setBackgroundResource(R.drawable.asie_clicked);
                            buttonZoomLayout[5].setBackgroundResource(R.drawable.black_button);
                        }
                        if(button.getId() == R.id.oceanieButton) {
                            button.setBackgroundResource(R.drawable.oceanie_clicked);
                            buttonZoomLayout[6].setBackgroundResource(R.drawable.black_button);
                        }

                    }else{
                        // Same button clicked while the panel is open: slide everything back the
                        // other way.
                        if (getIdVisible()==v.getId()){
                            familylayout.startAnimation(slideDown);
                            familylayout.setVisibility(View.GONE);

                            aboveLayoutFamily.startAnimation(slideDown);
                            aboveLayoutFamily.setVisibility(View.GONE);

                            gamelayout.startAnimation(slideUp);
                            gamelayout.setVisibility(View.VISIBLE);

                            aboveLayout.startAnimation(slideUp);
                            aboveLayout.setVisibility(View.VISIBLE);

                            frameForTranslation.startAnimation(slideUp);
                            frameForTranslation.setVisibility(View.VISIBLE);

                            if (sunRay.getVisibility()==View.INVISIBLE) {
                                sunRay.startAnimation(slideUp);
                                sunRay.setVisibility(View.VISIBLE);
                            }
                         }else {
                            // Different button while the panel is open: the images were already
                            // swapped above, so only the recorded id and the highlight change.
                            setIdVisible(v.getId());
                            if (button.getId() == R.id.oceanButton) {
                                button.setBackgroundResource(R.drawable.ocean_clicked);
                                buttonZoomLayout[0].setBackgroundResource(R.drawable.black_button);
                            }
                            if (button.getId() == R.id.arctiqueButton) {
                                button.setBackgroundResource(R.drawable.arctique_clicked);
                                buttonZoomLayout[1].setBackgroundResource(R.drawable.black_button);
                            }
                            if (button.getId() == R.id.ameriqueSudButton) {
                                button.setBackgroundResource(R.drawable.ameriquesud_clicked);
                                buttonZoomLayout[2].setBackgroundResource(R.drawable.black_button);
                            }
                            if (button.getId() == R.id.europeButton) {
                                button.setBackgroundResource(R.drawable.europe_clicked);
                                buttonZoomLayout[3].setBackgroundResource(R.drawable.black_button);
                            }
                            if (button.getId() == R.id.afriqueButton) {
                                button.setBackgroundResource(R.drawable.afrique_clicked);
                                buttonZoomLayout[4].setBackgroundResource(R.drawable.black_button);
                            }
                            if (button.getId() == R.id.asieButton) {
                                button.setBackgroundResource(R.drawable.asie_clicked);
                                buttonZoomLayout[5].setBackgroundResource(R.drawable.black_button);
                            }
                            if (button.getId() == R.id.oceanieButton) {
                                button.setBackgroundResource(R.drawable.oceanie_clicked);
                                buttonZoomLayout[6].setBackgroundResource(R.drawable.black_button);
                            }
                        }
                    }
                }
            });
        }

        // Enables App Indexing for this screen; onStart and onStop depend on this client.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Both the players and the stack are stored as Serializable. CurrentPlayer is stored
        // separately, so it comes back as a distinct copy, which onCreate maps back to the
        // restored player of the same color.
        savedInstanceState.putInt("level", level);
        savedInstanceState.putSerializable("GreenPlayer",GreenPlayer);
        savedInstanceState.putSerializable("BluePlayer",BluePlayer);
        savedInstanceState.putSerializable("RedPlayer",RedPlayer);
        savedInstanceState.putSerializable("CurrentPlayer",CurrentPlayer);
        savedInstanceState.putSerializable("Stack",stack);
        savedInstanceState.putString("question", "" + question.getText());
        savedInstanceState.putInt("idVisible", idVisible);

        // Toujours appeler la superclasse afin qu'elle sauvegarde la hiérarchie des vues
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Puts all seven family buttons and their frames back to the unselected images, in
     * nameOfFamily order.
     */
    public void resetFamilyButton(){
        buttonZoom[0].setBackgroundResource(R.drawable.ocean);
        buttonZoom[1].setBackgroundResource(R.drawable.arctique);
        buttonZoom[2].setBackgroundResource(R.drawable.ameriquesud);
        buttonZoom[3].setBackgroundResource(R.drawable.europe);
        buttonZoom[4].setBackgroundResource(R.drawable.afrique);
        buttonZoom[5].setBackgroundResource(R.drawable.asie);
        buttonZoom[6].setBackgroundResource(R.drawable.oceanie);

        buttonZoomLayout[0].setBackgroundResource(R.drawable.ocean_button);
        buttonZoomLayout[1].setBackgroundResource(R.drawable.white_button);
        buttonZoomLayout[2].setBackgroundResource(R.drawable.red_button);
        buttonZoomLayout[3].setBackgroundResource(R.drawable.green_button);
        buttonZoomLayout[4].setBackgroundResource(R.drawable.brown_button);
        buttonZoomLayout[5].setBackgroundResource(R.drawable.orange_button);
        buttonZoomLayout[6].setBackgroundResource(R.drawable.cian_button);
    }

    /**
     * Starts one turn. The first ControleUserEndCard can draw a card for a player with nothing
     * left to ask, or end that player and change CurrentPlayer, so the color test below sees the
     * player who will really play.
     */
    public void playPartyController(){
        // control fin de partie
        ControleUserEndCard();
        // Green waits for button input, so playPartyPartOne returns at once. A computer turn runs
        // playIAParty, which already performs the request before returning.
        if(CurrentPlayer.getColor().equals("green")){
            playPartyPartOne();

        }else{
            playIAParty();
        }
        // Checked again after the turn has started, so a hand emptied by the request draws a card
        // or ends before the next turn.
        ControleUserEndCard();
}

    /**
     * Clears the keys so values from the previous question cannot leak into this one if no branch
     * below sets them.
     */
    public void playIAParty(){
        elementQuestion.put("player", "");
        elementQuestion.put("playerName", "");
        elementQuestion.put("family", "");
        elementQuestion.put("entity","");
        // Placeholder meaning that no family has been chosen yet. The string "null" is what the
        // family loops test for.
        Family askedFamily = new Family("null", "null", new ArrayList<Entity>());


        //Case IA is red
        if(CurrentPlayer.getColor().equals("red")){
            // index[i] true excludes family i from being asked.
            boolean[] index = {false, false, false, false, false, false, false};

            // Peek: cheatFamily holds the families of the last level-1 cards of stackList. For
            // example, at level 3 it holds the families of the last two. An entry stays null when
            // the stack is too short, and a null entry excludes nothing.
            if (level > 1){
                String[] cheatFamily = new String[level-1];

                for (int p = 0; p < level-1;p++){
                    if (stack.stackList.size()>p+1 && stack.stackList.size()>level-1){
                        cheatFamily[p]=stack.getEntity(stack.stackList.size()-1-p).getFamily();
                    }
                }

                // A peeked family is excluded only while some other family with 1 to 5 cards is
                // still open. Each exclusion therefore leaves at least one askable family for the
                // loop below.
                for (int m = 0;m < cheatFamily.length;m++){
                    for (int i = 0; i < 7; i++) {
                        //if familyCount = 0 ||  or familyCount = 6 ,  passing the familly
                        if (!nameOfFamily[i].equals(cheatFamily[m]) && CurrentPlayer.getLengthFamily(nameOfFamily[i]) > 0 && CurrentPlayer.getLengthFamily(nameOfFamily[i]) < 6) {
                            if(!index[i]){
                                for (int v=0;v<7;v++) {
                                    if (nameOfFamily[v].equals(cheatFamily[m])) {
                                        index[v] = true;
                                    }
                                }
                            }
                        }
                    }
                }
                // Logs the first peeked family, which is null when the stack was too short.
                Log.i("Cheat Family", ""+cheatFamily[0]);
            }

            // Skips excluded families and families held completely or not at all. The others are
            // scored with x = own cards + blue's familyCount + green's familyCount, and the strict
            // x > y comparison keeps the earlier family on a tie. For example, 3 own ocean, blue 1
            // and green 0 give 4, which beats an asie score of 2.
            for (int i = 0; i < 7; i++) {
                //if familyCount = 0 ||  or familyCount = 6 ,  passing the familly
                if (!index[i] && CurrentPlayer.getLengthFamily(nameOfFamily[i]) != 6 && CurrentPlayer.getLengthFamily(nameOfFamily[i]) != 0) {
                    // The current player's length is its real hand count, while the two opponents
                    // contribute only their familyCount, the count that the game's exchanges have
                    // revealed.
                    int countFamily = CurrentPlayer.getLengthFamily(nameOfFamily[i]) + BluePlayer.familyCount.get(nameOfFamily[i]);
                    Integer x = GreenPlayer.familyCount.get(nameOfFamily[i]) + countFamily;
                    Integer y = 0;
                    // y rescoring the best family so far in the same way lets each new family be
                    // compared with it directly.
                    if (!askedFamily.getName().equals("null")) {
                        int countAskedFamily = CurrentPlayer.getLengthFamily(askedFamily.getName()) + BluePlayer.familyCount.get(askedFamily.getName());
                        y = GreenPlayer.familyCount.get(askedFamily.getName()) + countAskedFamily;
                    }
                    if (x > y) {
                        //defined asked card
                        askedFamily = CurrentPlayer.getFamilyByName(nameOfFamily[i]);
                        elementQuestion.put("family", askedFamily.getName());
                        // The target is whichever opponent has the higher revealed count for that
                        // family.
                        if (BluePlayer.familyCount.get(nameOfFamily[i]) > GreenPlayer.familyCount.get(nameOfFamily[i])) {
                            elementQuestion.put("player", "blue");
                            elementQuestion.put("playerName", "dragon");
                        }
                        if (GreenPlayer.familyCount.get(nameOfFamily[i]) > BluePlayer.familyCount.get(nameOfFamily[i])) {
                            elementQuestion.put("player", "green");
                            elementQuestion.put("playerName", "humain");
                        }
                        if (GreenPlayer.familyCount.get(nameOfFamily[i]) == BluePlayer.familyCount.get(nameOfFamily[i])) {
                            // On equal counts, a player that has already ended cannot be asked, so
                            // the other one is chosen.
                            if (GreenPlayer.endParty){
                                elementQuestion.put("player", "blue");
                                elementQuestion.put("playerName", "dragon");
                            }else if (BluePlayer.endParty){
                                elementQuestion.put("player", "green");
                                elementQuestion.put("playerName", "humain");
                            } else {
                                // Otherwise the target is picked at random. If that player has
                                // already refused every candidate card, the other opponent is
                                // checked and chosen instead when at least one of its candidates
                                // has not been refused.
                                Random r = new Random();
                                int random = r.nextInt(2);
                                // Candidate cards for the family, computed by
                                // CurrentPlayer.reverseFamily from the complete reference family.
                                List<Entity> reverseFamily = CurrentPlayer.reverseFamily(listCompleteFamily.get(askedFamily.getName()), askedFamily.getName());
                                if (random == 0 ){
                                    elementQuestion.put("player", "green");
                                    elementQuestion.put("playerName", "humain");
                                    // cpt counts candidates found by name in the target's refusal
                                    // list. break stops a card listed twice from counting twice.
                                    int cpt = 0;
                                    for (int j = 0; j < reverseFamily.size(); j++) {
                                        for (int k = 0; k < listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.size(); k++) {
                                            if (reverseFamily.get(j).getName().equals(listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.get(k).entity.getName())) {
                                                cpt++;
                                                break;
                                            }
                                        }
                                    }
                                    // Every candidate was already refused by this target. The list
                                    // is recomputed, as it was not changed above, and counted
                                    // against blue instead.
                                    if(reverseFamily.size()==cpt){
                                        reverseFamily = CurrentPlayer.reverseFamily(listCompleteFamily.get(askedFamily.getName()), askedFamily.getName());
                                        cpt = 0;
                                        for (int j = 0; j < reverseFamily.size(); j++) {
                                            for (int k = 0; k < BluePlayer.listNoKnowedEntity.size(); k++) {
                                                if (reverseFamily.get(j).getName().equals(BluePlayer.listNoKnowedEntity.get(k).entity.getName())) {
                                                    cpt++;
                                                    break;
                                                }
                                            }
                                        }
                                        // Switches only if blue still has an unrefused candidate.
                                        // Otherwise green stays as the target.
                                        if(cpt < reverseFamily.size()){
                                            elementQuestion.put("player", "blue");
                                            elementQuestion.put("playerName", "dragon");
                                        }
                                    }
                                }else{
                                    elementQuestion.put("player", "blue");
                                    elementQuestion.put("playerName", "dragon");
                                    int cpt = 0;
                                    for (int j = 0; j < reverseFamily.size(); j++) {
                                        for (int k = 0; k < listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.size(); k++) {
                                            if (reverseFamily.get(j).getName().equals(listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.get(k).entity.getName())) {
                                                cpt++;
                                                break;
                                            }
                                        }
                                    }
                                    if(reverseFamily.size()==cpt){
                                        reverseFamily = CurrentPlayer.reverseFamily(listCompleteFamily.get(askedFamily.getName()), askedFamily.getName());
                                        cpt = 0;
                                        for (int j = 0; j < reverseFamily.size(); j++) {
                                            for (int k = 0; k < GreenPlayer.listNoKnowedEntity.size(); k++) {
                                                if (reverseFamily.get(j).getName().equals(GreenPlayer.listNoKnowedEntity.get(k).entity.getName())) {
                                                    cpt++;
                                                    break;
                                                }
                                            }
                                        }
                                        if(cpt < reverseFamily.size()){
                                            elementQuestion.put("player", "green");
                                            elementQuestion.put("playerName", "humain");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //Case IA is blue
        if(CurrentPlayer.getColor().equals("blue")){
            //definition of familly that cheat
            boolean[] index = {false, false, false, false, false, false, false};

            // Blue's turn mirrors red's branch with red in place of blue: the same peek, the same
            // scoring using red's and green's revealed counts, and the same tie handling. A change
            // to one branch needs the same change in the other.
            if (level > 1){
                String[] cheatFamily = new String[level-1];

                for (int p = 0; p < level-1;p++){
                    if (stack.stackList.size()>p+1 && stack.stackList.size()>level-1){
                        cheatFamily[p]=stack.getEntity(stack.stackList.size()-1-p).getFamily();
                    }
                }

                for (int m = 0;m < cheatFamily.length;m++){
                    for (int i = 0; i < 7; i++) {
                        //if familyCount = 0 ||  or familyCount = 6 ,  passing the familly
                        if (!nameOfFamily[i].equals(cheatFamily[m]) && CurrentPlayer.getLengthFamily(nameOfFamily[i]) > 0 && CurrentPlayer.getLengthFamily(nameOfFamily[i]) < 6) {
                            if(!index[i]){
                                for (int v=0;v<7;v++) {
                                    if (nameOfFamily[v].equals(cheatFamily[m])) {
                                        index[v] = true;
                                    }
                                }
                            }
                        }
                    }
                }
                Log.i("Cheat Family", ""+cheatFamily[0]);
            }

            // Same scoring as the red branch: own cards + red's familyCount + green's familyCount,
            // with the first family kept on a tie.
            for (int i = 0; i < 7; i++) {
                //if familyCount = 0 ||  or familyCount = 6 ,  passing the familly
                if(!index[i] && CurrentPlayer.getLengthFamily(nameOfFamily[i])!=6 && CurrentPlayer.getLengthFamily(nameOfFamily[i])!=0) {
                    //who counted more card in familly?
                    int countFamily = CurrentPlayer.getLengthFamily(nameOfFamily[i])+ RedPlayer.familyCount.get(nameOfFamily[i]);
                    Integer x = GreenPlayer.familyCount.get(nameOfFamily[i])+countFamily;
                    Integer y = 0;
                    if (!askedFamily.getName().equals("null")){
                        int countAskedFamily=CurrentPlayer.getLengthFamily(askedFamily.getName())+ RedPlayer.familyCount.get(askedFamily.getName());
                        y = GreenPlayer.familyCount.get(askedFamily.getName())+countAskedFamily;
                    }
                    if (x > y) {
                        //defined asked card
                        askedFamily = CurrentPlayer.getFamilyByName(nameOfFamily[i]);
                        elementQuestion.put("family",askedFamily.getName());
                        if(RedPlayer.familyCount.get(nameOfFamily[i])>GreenPlayer.familyCount.get(nameOfFamily[i])){
                            elementQuestion.put("player","red");
                            elementQuestion.put("playerName","licorne");
                        }
                        if (GreenPlayer.familyCount.get(nameOfFamily[i])>RedPlayer.familyCount.get(nameOfFamily[i])){
                            elementQuestion.put("player","green");
                            elementQuestion.put("playerName","humain");
                        }
                        if (GreenPlayer.familyCount.get(nameOfFamily[i]) == RedPlayer.familyCount.get(nameOfFamily[i])){
                            if (GreenPlayer.endParty){
                                elementQuestion.put("player", "red");
                                elementQuestion.put("playerName", "licorne");
                            }else if (RedPlayer.endParty){
                                elementQuestion.put("player", "green");
                                elementQuestion.put("playerName", "humain");
                            }else {
                                Random r = new Random();
                                int random = r.nextInt(2);
                                List<Entity> reverseFamily = CurrentPlayer.reverseFamily(listCompleteFamily.get(askedFamily.getName()),askedFamily.getName());
                                if (random == 0 ){
                                    elementQuestion.put("player", "green");
                                    elementQuestion.put("playerName", "humain");
                                    int cpt = 0;
                                    for (int j = 0; j < reverseFamily.size(); j++) {
                                        for (int k = 0; k < listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.size(); k++) {
                                            if (reverseFamily.get(j).getName().equals(listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.get(k).entity.getName())){
                                                cpt++;
                                                break;
                                            }
                                        }
                                    }
                                    if(reverseFamily.size()==cpt){
                                        reverseFamily = CurrentPlayer.reverseFamily(listCompleteFamily.get(askedFamily.getName()),askedFamily.getName());
                                        cpt = 0;
                                        for (int j = 0; j < reverseFamily.size(); j++) {
                                            for (int k = 0; k < RedPlayer.listNoKnowedEntity.size(); k++) {
                                                if (reverseFamily.get(j).getName().equals(RedPlayer.listNoKnowedEntity.get(k).entity.getName())){
                                                    cpt++;
                                                    break;
                                                }
                                            }
                                        }
                                        if(cpt < reverseFamily.size()){
                                            elementQuestion.put("player", "red");
                                            elementQuestion.put("playerName", "licorne");
                                        }
                                    }
                                }else{
                                    elementQuestion.put("player","red");
                                    elementQuestion.put("playerName","licorne");
                                    int cpt = 0;
                                    for (int j = 0; j < reverseFamily.size(); j++) {
                                        for (int k = 0; k < listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.size(); k++) {
                                            if (reverseFamily.get(j).getName().equals(listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.get(k).entity.getName())){
                                                cpt++;
                                                break;
                                            }
                                        }
                                    }
                                    if(reverseFamily.size()==cpt){
                                        reverseFamily = CurrentPlayer.reverseFamily(listCompleteFamily.get(askedFamily.getName()),askedFamily.getName());
                                        cpt = 0;
                                        for (int j = 0; j < reverseFamily.size(); j++) {
                                            for (int k = 0; k < GreenPlayer.listNoKnowedEntity.size(); k++) {
                                                if (reverseFamily.get(j).getName().equals(GreenPlayer.listNoKnowedEntity.get(k).entity.getName())){
                                                    cpt++;
                                                    break;
                                                }
                                            }
                                        }
                                        if(cpt<reverseFamily.size()){
                                            elementQuestion.put("player","green");
                                            elementQuestion.put("playerName","humain");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Candidate cards for the chosen family. Those that the chosen target already refused are
        // dropped, compared by name.
        List<Entity> reverseFamily = CurrentPlayer.reverseFamily(listCompleteFamily.get(askedFamily.getName()),askedFamily.getName());

        // remove(j--) keeps j on the element that slides into the freed slot. For example, with
        // [a, b, c] and b refused, j goes back to 0 after removing b and then to 1, so c is still
        // checked.
        for (int j = 0; j < reverseFamily.size(); j++){
            for (int k = 0; k < listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.size(); k++){
                if (reverseFamily.get(j).getName().equals(listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.get(k).entity.getName())){
                    reverseFamily.remove(j--);
                    break;
                }
            }
        }

        // If every candidate was refused, the full list is used again so that nextInt gets a
        // positive bound. nextInt throws IllegalArgumentException for 0.
        if (reverseFamily.isEmpty()){
            reverseFamily = CurrentPlayer.reverseFamily(listCompleteFamily.get(askedFamily.getName()),askedFamily.getName());

        }

        // One candidate is picked uniformly at random as the card to ask for.
        Random r = new Random();
        int random  = r.nextInt(reverseFamily.size());
        Entity newEntity = reverseFamily.get(random);
        elementQuestion.put("entity", newEntity.name);

        // Overrides the choice: the first recorded card of the same family held by another color
        // becomes the question, target and card alike. HashMap order decides which entry is first
        // when there are several.
        if (!listKnowedEntity.isEmpty()){
            for (Map.Entry<Entity, String> entry : listKnowedEntity.entrySet())
            {
                Entity entity = entry.getKey();
                String color = entry.getValue();
                if (entity.getFamily().equals(askedFamily.getName())){
                    if (!color.equals(CurrentPlayer.getColor())){
                        elementQuestion.put("player", color);
                        if (color.equals("green")){
                            elementQuestion.put("playerName","humain");
                        }if (color.equals("blue")){
                            elementQuestion.put("playerName","dragon");
                        }
                        if (color.equals("red")){
                            elementQuestion.put("playerName","licorne");
                        }
                        elementQuestion.put("family", entity.getFamily());
                        elementQuestion.put("entity", entity.name);
                        break;
                    }
                }

            }
        }
        // Carries out the question now stored in elementQuestion.
        askToOtherPlayerIA();
    }

    //Foction qui permet de poser la question et d'y repondre
    public void askToOtherPlayerIA(){
        // Looks up the asked card in the target's hand. An absent card comes back as an entity
        // named "null", which the branch below tests.
        Entity newEntity = listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).getEntityByName(elementQuestion.get("entity"));

        // Asking about a family shows that the asker holds part of it, so its revealed count rises
        // to at least 1.
        if (CurrentPlayer.familyCount.get(elementQuestion.get("family"))==0){
            CurrentPlayer.familyCount.put(elementQuestion.get("family"),1);
        }

        // Refusal branch. The message and animation depend on whether a card can still be drawn.
        if (newEntity.name.equals("null")){

            question = findViewById(R.id.question);

            //set layer translation vesible
            compenseLayout.setVisibility(View.VISIBLE);
            // Empty pile: nothing can be drawn, so an invisible card is animated. Otherwise the
            // back of a card flies from the pile to the center.
            if (stack.stackList.size()==0){
                question.setText(Html.fromHtml("<font color="+listPlayers.get(CurrentPlayer.getColor()).getRealColor()+"><b>"+helperIHM.upperFirstChar(CurrentPlayer.getName())+"</b></font>" +
                        " a demandé  la carte <font color='"+listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).getColor()+"'><b>"+helperIHM.upperFirstChar(elementQuestion.get("entity")) +"</b></font>" +
                        " à <font color="+listPlayers.get(elementQuestion.get("player")).getRealColor()+"><b>"+helperIHM.upperFirstChar(elementQuestion.get("playerName"))+"</b></font>" +
                        " mais il ne l'a pas."));
                translation(R.drawable.invisiblecard, "piocheToCenter");
            }else {
                question.setText(Html.fromHtml("<font color=" + listPlayers.get(CurrentPlayer.getColor()).getRealColor() + "><b>" + helperIHM.upperFirstChar(CurrentPlayer.getName()) + "</b></font>" +
                        " a demandé  la carte <font color='" + listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).getColor() + "'><b>" + helperIHM.upperFirstChar(elementQuestion.get("entity")) + "</b></font>" +
                        " à <font color=" + listPlayers.get(elementQuestion.get("player")).getRealColor() + "><b>" + helperIHM.upperFirstChar(elementQuestion.get("playerName")) + "</b></font>" +
                        " mais il pioche."));
                translation(R.drawable.virgincard, "piocheToCenter");
            }

            // Records the refusal on the target with round counter 1. cleanListNoKnowedEntity ages
            // it and later forgets it.
            listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.add(new NoKnowedEntity(1, new Entity(elementQuestion.get("entity"), elementQuestion.get("family"), 0, 0, 0, 0)));

            // After the animation, the validate button appears, and its own listener calls
            // piocheIA. This path bypasses validateButton(), so helpChangePlayer is not checked
            // here.
            final  Button validateButton = findViewById(R.id.validateButton);
            final LinearLayout validateButtonLayout = findViewById(R.id.validateButtonLayout);
            animSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    compenseLayout.setVisibility(View.GONE);
                    Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.rotatation_button);
                    validateButton.startAnimation(rotation);

                    validateButtonLayout.setVisibility(View.VISIBLE);
                    validateButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            validateButton.clearAnimation();
                            validateButtonLayout.setVisibility(View.GONE);
                            piocheIA(elementQuestion.get("entity"));
                            }
                        });
                    }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }else {
            // Success branch: the card moves to the asker. The asker's revealed count rises by
            // one, and the target's falls by one but not below 0, since the target's count may
            // never have revealed this card.
            CurrentPlayer.getFamilyByName(elementQuestion.get("family")).addEntity(newEntity);
            CurrentPlayer.familyCount.put(elementQuestion.get("family"), CurrentPlayer.familyCount.get(elementQuestion.get("family")) + 1);
            listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).removeEntityByName(elementQuestion.get("entity"));
            if (listPlayers.get(elementQuestion.get("player")).familyCount.get(elementQuestion.get("family")) > 0)
                listPlayers.get(elementQuestion.get("player")).familyCount.put(elementQuestion.get("family"), listPlayers.get(elementQuestion.get("player")).familyCount.get(elementQuestion.get("family")) - 1);

            // A completed family is announced and is not recorded as a known card. Otherwise the
            // card is recorded under the asker's color for later computer questions.
            if (helperGame.ControlWholeFamily(CurrentPlayer,newEntity)){
                question.setText(Html.fromHtml("<font color="+ listPlayers.get(CurrentPlayer.getColor()).getRealColor()+"><b>"+helperIHM.upperFirstChar(CurrentPlayer.getName())+"</b></font>" +
                        " récupère la carte <font color='"+listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).getColor() +"'><b>"+helperIHM.upperFirstChar(elementQuestion.get("entity"))+"</b></font> " +
                        " à <font color="+listPlayers.get(elementQuestion.get("player")).getRealColor()+"><b>"+helperIHM.upperFirstChar(elementQuestion.get("playerName"))+"</b></font>" +
                        " et il a une famille."));
            }else {
                question.setText(Html.fromHtml("<font color="+ listPlayers.get(CurrentPlayer.getColor()).getRealColor()+"><b>"+helperIHM.upperFirstChar(CurrentPlayer.getName())+"</b></font>" +
                        " récupère la carte <font color='"+listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).getColor() +"'><b>"+helperIHM.upperFirstChar(elementQuestion.get("entity"))+"</b></font> " +
                        " à <font color="+listPlayers.get(elementQuestion.get("player")).getRealColor()+"><b>"+helperIHM.upperFirstChar(elementQuestion.get("playerName")) +"</b></font> ."));
                listKnowedEntity.put(newEntity, CurrentPlayer.getColor());
            }

            GifImageView entityWin = findViewById(R.id.imageWin);
            TextView helpTextViewLeft = findViewById(R.id.helpTextViewLeft);
            TextView helpTextViewRight = findViewById(R.id.helpTextViewRight);

            // The center shows an invisible placeholder while the won card flies in.
            entityWin.setBackgroundResource(R.drawable.invisiblecard);
            entityWin.setVisibility(View.VISIBLE);
            helpTextViewLeft.setVisibility(View.VISIBLE);
            helpTextViewRight.setVisibility(View.VISIBLE);

            // Counts are refreshed before the animation, so the bar already reflects the exchange.
            updateScoreOfEachFamily();

            //set layer translation vesible
            compenseLayout.setVisibility(View.VISIBLE);
            // The gif comes from the reference family, and the key becomes the target's color with
            // a capital first letter, e.g. BlueToCenter.
            int pathImageGif = listCompleteFamily.get(elementQuestion.get("family")).getEntityByName(elementQuestion.get("entity")).getPathImageGif();
            translation(pathImageGif,helperIHM.upperFirstChar(listPlayers.get(elementQuestion.get("player")).getColor())+"ToCenter");

            // When the card reaches the center, validate sends it on to the asker's area, e.g.
            // centerToRed. helpChangePlayer stays false, so the same computer plays again after
            // the click.
            animSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    compenseLayout.setVisibility(View.GONE);
                    validateButton(0,"centerTo"+ helperIHM.upperFirstChar(listPlayers.get(CurrentPlayer.getColor()).getColor()));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }



    public void piocheIA(String nameEntityAsked){
        // Empty pile: ages the refusals, passes the turn and starts the next one straight away
        // without a validate click.
        if (stack.stackList.size()==0){
            cleanListNoKnowedEntity();

            CurrentPlayer = changePlayer(CurrentPlayer, GreenPlayer, BluePlayer, RedPlayer);
            playPartyController();
        }else {
            // The card at index 0 goes into the drawer's hand and is then removed from the pile.
            Entity newEntity = stack.getEntity(0);
            CurrentPlayer.getFamilyByName(newEntity.getFamily()).addEntity(newEntity);
            //Enlève la card drawn
            stack.removeEntity(0);
            // Good draw: the drawer keeps the turn. The revealed count and the known-card record
            // change only when the family was not completed.
            if (newEntity.name.equals(nameEntityAsked)) {

                if (helperGame.ControlWholeFamily(CurrentPlayer,newEntity)){
                    question.setText(Html.fromHtml("Bonne Pioche. <font color="+listPlayers.get(CurrentPlayer.getColor()).getRealColor()+"><b>"+helperIHM.upperFirstChar(CurrentPlayer.getName())+"</b></font>" +
                            " a la famille <font color='" + CurrentPlayer.getFamilyByName(newEntity.getFamily()).getColor() + "'><b>"+helperIHM.upperFirstChar(newEntity.getFamily()) +"</b></font>."));
                } else {
                    question.setText(Html.fromHtml("Bonne Pioche. <font color="+listPlayers.get(CurrentPlayer.getColor()).getRealColor()+"><b>"+helperIHM.upperFirstChar(CurrentPlayer.getName())+"</b></font> récupère la carte <font color='"+ CurrentPlayer.getFamilyByName(newEntity.getFamily()).getColor() +"'><b>"+helperIHM.upperFirstChar(newEntity.name)+"</b></font>."));
                    listKnowedEntity.put(newEntity, CurrentPlayer.getColor());
                    CurrentPlayer.familyCount.put(newEntity.getFamily(), CurrentPlayer.familyCount.get(newEntity.getFamily()) + 1);
                }

                GifImageView entityWin = findViewById(R.id.imageWin);
                TextView helpTextViewLeft = findViewById(R.id.helpTextViewLeft);
                TextView helpTextViewRight = findViewById(R.id.helpTextViewRight);

                entityWin.setBackgroundResource(R.drawable.invisiblecard);
                entityWin.setVisibility(View.VISIBLE);
                helpTextViewLeft.setVisibility(View.VISIBLE);
                helpTextViewRight.setVisibility(View.VISIBLE);

                // Hides the human's choice panels and buttons in case any are still shown.
                LinearLayout blueLayout = findViewById(R.id.blue_layout);
                LinearLayout redLayout = findViewById(R.id.red_layout);
                blueLayout.setVisibility(View.GONE);
                redLayout.setVisibility(View.GONE);

                helperIHM.invisibleAnswerFamilyButton(buttonChoiceFamilyLayout);
                helperIHM.invisibleAnswerEntityButton(buttonChoiceEntity);

                //set layer translation vesible
                compenseLayout.setVisibility(View.VISIBLE);


                // The drawn card's gif flies from the center to the drawer's area. validate is
                // shown with "null", so its click adds no further animation.
                int pathImageGif = listCompleteFamily.get(newEntity.getFamily()).getEntityByName(newEntity.getName()).getPathImageGif();
                translation(pathImageGif, "centerTo"+ helperIHM.upperFirstChar(listPlayers.get(CurrentPlayer.getColor()).getColor()));

                animSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        compenseLayout.setVisibility(View.GONE);
                        validateButton(0,"null");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            } else {
                // Bad draw: only a completed family is named. Otherwise the drawn card stays
                // hidden.
                if (helperGame.ControlWholeFamily(CurrentPlayer,newEntity)){
                    question.setText(Html.fromHtml("Mauvaise Pioche. <font color="+listPlayers.get(CurrentPlayer.getColor()).getRealColor()+"><b>" + helperIHM.upperFirstChar(CurrentPlayer.getName()) + "</b></font>" +
                            " a la famille <font color='"+CurrentPlayer.getFamilyByName(newEntity.getFamily()).getColor() +"'><b>"+ helperIHM.upperFirstChar(newEntity.getFamily()) +"</b></font>."));
                }else {
                    question.setText("Mauvaise Pioche.");
                }

                // Records the asked card in the drawer's own refusal list, aged like any other
                // entry.
                CurrentPlayer.listNoKnowedEntity.add(new NoKnowedEntity(1, new Entity(elementQuestion.get("entity"), elementQuestion.get("family"), 0, 0, 0, 0)));

                //set layer translation vesible
                compenseLayout.setVisibility(View.VISIBLE);

                // Path 0 makes translation keep the previous image, so the drawn card is not
                // revealed while it flies to the drawer.
                translation(0, "centerTo"+ helperIHM.upperFirstChar(listPlayers.get(CurrentPlayer.getColor()).getColor()));

                // The next validate click passes the turn to the next player.
                helpChangePlayer=true;
                animSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        compenseLayout.setVisibility(View.GONE);
                        validateButton(0,"null");
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            // Updates counts and pile size whether the draw was good or bad.
            updateScoreOfEachFamily();
        }
    }

    public void playPartyPartOne(){
        //All player are visible
        question.setText("Quel joueur voulez vous affronter?");
        // The button text carries the color name but is transparent, so only the background art
        // shows.
        buttonChoiceJoueur[0].setText("blue");
        buttonChoiceJoueur[1].setText("red");
        buttonChoiceJoueur[0].setTextColor(getResources().getColor(android.R.color.transparent));
        buttonChoiceJoueur[1].setTextColor(getResources().getColor(android.R.color.transparent));
        // These are the choice panels blue_layout and red_layout, not the blueLayout and redLayout
        // animation anchors held in fields.
        final LinearLayout blueLayout = findViewById(R.id.blue_layout);
        final LinearLayout redLayout = findViewById(R.id.red_layout);

        blueLayout.setVisibility(View.VISIBLE);
        redLayout.setVisibility(View.VISIBLE);

        //fonction onclick asnwer palyer

        for (final Button answerPlayer: buttonChoiceJoueur){
            answerPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    blueLayout.setVisibility(View.GONE);
                    redLayout.setVisibility(View.GONE);

                    // answerPlayer1 means blue and the other button means red. Each call replaces
                    // the listeners set on an earlier turn.
                    if (v.getId() ==R.id.answerPlayer1){
                        elementQuestion.put("player", "blue");
                        elementQuestion.put("playerName","dragon");
                    }else {
                        elementQuestion.put("player", "red");
                        elementQuestion.put("playerName","licorne");
                    }
                    // Moves on to the family choice while the target is stored in elementQuestion.
                    playPartyPartTwo();
                }
            });
        }
    }

    /**
     * cptFamily walks nameOfFamily in step with buttonChoiceFamily, so button i stands for family
     * i.
     */
    public void playPartyPartTwo(){
        int cptFamily = 0;

        // Cancel from this step goes back to choosing the opponent.
        cancelButton(1);

        question.setText("Quelle famille?");
        LinearLayout answerFamilyLayout;
        for (final Button answerFamily : buttonChoiceFamily) {
            // helperGame.ControlAnyCard decides whether the human may ask for this family. Allowed
            // families get color art and a live listener.
            if (helperGame.ControlAnyCard(CurrentPlayer,nameOfFamily[cptFamily])) {
                answerFamily.setText(nameOfFamily[cptFamily]);
                answerFamily.setTextColor(getResources().getColor(android.R.color.transparent));
                // The parent layout is the colored frame around the button, which is also the
                // entry shown and hidden through buttonChoiceFamilyLayout.
                answerFamilyLayout = ((LinearLayout)answerFamily.getParent());
                //Collour change
                if (nameOfFamily[cptFamily].equals("ocean")){
                    answerFamily.setBackgroundResource(R.drawable.ocean);
                    answerFamilyLayout.setBackgroundResource(R.drawable.ocean_button);
                }if (nameOfFamily[cptFamily].equals("arctique")){
                    answerFamily.setBackgroundResource(R.drawable.arctique);
                    answerFamilyLayout.setBackgroundResource(R.drawable.white_button);
                }if (nameOfFamily[cptFamily].equals("amerique_sud")){
                    answerFamily.setBackgroundResource(R.drawable.ameriquesud);
                    answerFamilyLayout.setBackgroundResource(R.drawable.red_button);
                }if (nameOfFamily[cptFamily].equals("europe")){
                    answerFamily.setBackgroundResource(R.drawable.europe);
                    answerFamilyLayout.setBackgroundResource(R.drawable.green_button);
                }if (nameOfFamily[cptFamily].equals("afrique")){
                    answerFamily.setBackgroundResource(R.drawable.afrique);
                    answerFamilyLayout.setBackgroundResource(R.drawable.brown_button);
                }if (nameOfFamily[cptFamily].equals("asie")){
                    answerFamily.setBackgroundResource(R.drawable.asie);
                    answerFamilyLayout.setBackgroundResource(R.drawable.orange_button);
                }if (nameOfFamily[cptFamily].equals("oceanie")){
                    answerFamily.setBackgroundResource(R.drawable.oceanie);
                    answerFamilyLayout.setBackgroundResource(R.drawable.cian_button);
                }

                answerFamilyLayout.setVisibility(View.VISIBLE);
                // Choosing a family moves the prompt to card choice, and cancel from there returns
                // to this step.
                answerFamily.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelButton(2);
                        // The family key is read back from the button text, so that text must stay
                        // the raw family name. The transparent color only hides it.
                        elementQuestion.put("family", (String) answerFamily.getText());
                        helperIHM.invisibleAnswerFamilyButton(buttonChoiceFamilyLayout);
                        question.setText("Quel animal?");

                        // The six card slots follow the order of the reference family's card list.
                        int cptEntity = 0;
                        for (final Entity answerEntity : listCompleteFamily.get(answerFamily.getText()).family) {
                            // When the human does not hold the card, the lookup returns the "null"
                            // entity, whose name differs, so the card is offered with its normal
                            // image and a live listener.
                            if (!GreenPlayer.getFamilyByName((String) answerFamily.getText()).getEntityByName(answerEntity.name).name.equals(answerEntity.name)) {
                                buttonChoiceEntity[cptEntity].setText(answerEntity.getName());
                                buttonChoiceEntity[cptEntity].setTextColor(getResources().getColor(android.R.color.transparent));
                                buttonChoiceEntity[cptEntity].setBackgroundResource(answerEntity.getPathImage());
                                buttonChoiceEntity[cptEntity].setVisibility(View.VISIBLE);
                                final int cptEntity2 = cptEntity;
                                buttonChoiceEntity[cptEntity].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        final LinearLayout cancelButtonLayout = findViewById(R.id.cancelButtonLayout);
                                        cancelButtonLayout.setVisibility(View.GONE);

                                        // The card name comes from the button text, then the
                                        // question is asked and the cancel option disappears.
                                        elementQuestion.put("entity", (String) buttonChoiceEntity[cptEntity2].getText());
                                        helperIHM.invisibleAnswerEntityButton(buttonChoiceEntity);
                                        askToOtherPlayer();
                                    }
                                });
                            } else {
                                // Cards the human already holds show the pathImageOr art, and an
                                // empty listener replaces any earlier one so they cannot be
                                // chosen.
                                buttonChoiceEntity[cptEntity].setTextColor(getResources().getColor(android.R.color.transparent));
                                buttonChoiceEntity[cptEntity].setBackgroundResource(answerEntity.pathImageOr);
                                buttonChoiceEntity[cptEntity].setVisibility(View.VISIBLE);
                                buttonChoiceEntity[cptEntity].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                            cptEntity++;
                        }
                    }
                });
            } else {
                // Families the human may not ask show gray art, and an empty listener stops an old
                // listener from firing.
                answerFamily.setText(nameOfFamily[cptFamily]);
                answerFamily.setTextColor(getResources().getColor(android.R.color.transparent));
                answerFamilyLayout = ((LinearLayout)answerFamily.getParent());
                //collour change
                if (nameOfFamily[cptFamily].equals("ocean")){
                    answerFamily.setBackgroundResource(R.drawable.ybn_ocean);
                    answerFamilyLayout.setBackgroundResource(R.drawable.gray_button);
                }if (nameOfFamily[cptFamily].equals("arctique")){
                    answerFamily.setBackgroundResource(R.drawable.ybn_arctique);
                    answerFamilyLayout.setBackgroundResource(R.drawable.gray_button);
                }if (nameOfFamily[cptFamily].equals("amerique_sud")){
                    answerFamily.setBackgroundResource(R.drawable.ybn_ameriquesud);
                    answerFamilyLayout.setBackgroundResource(R.drawable.gray_button);
                }if (nameOfFamily[cptFamily].equals("europe")){
                    answerFamily.setBackgroundResource(R.drawable.ybn_europe);
                    answerFamilyLayout.setBackgroundResource(R.drawable.gray_button);
                }if (nameOfFamily[cptFamily].equals("afrique")){
                    answerFamily.setBackgroundResource(R.drawable.ybn_afrique);
                    answerFamilyLayout.setBackgroundResource(R.drawable.gray_button);
                }if (nameOfFamily[cptFamily].equals("asie")){
                    answerFamily.setBackgroundResource(R.drawable.ybn_asie);
                    answerFamilyLayout.setBackgroundResource(R.drawable.gray_button);
                }if (nameOfFamily[cptFamily].equals("oceanie")){
                    answerFamily.setBackgroundResource(R.drawable.ybn_oceanie);
                    answerFamilyLayout.setBackgroundResource(R.drawable.gray_button);
                }

                answerFamilyLayout.setVisibility(View.VISIBLE);
                answerFamily.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
            // Advances to the next family name for the next button.
            cptFamily++;
        }
    }

    //Foction qui permet de poser la question et d'y repondre
    public void askToOtherPlayer(){
        // Looks up the asked card in the chosen opponent's hand. A missing card comes back as the
        // "null" entity.
        Entity newEntity = listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).getEntityByName(elementQuestion.get("entity"));
        // Asking about the family reveals that the human holds part of it, so the revealed count
        // rises to at least 1.
        if (CurrentPlayer.familyCount.get(elementQuestion.get("family"))==0){
            CurrentPlayer.familyCount.put(elementQuestion.get("family"),1);
        }

        if (newEntity.name.equals("null")){
            // The refusal message tells the human to draw only while the pile has cards. pioche
            // handles both cases.
            if (stack.stackList.size()!=0){
                question.setText(Html.fromHtml("<font color="+listPlayers.get(elementQuestion.get("player")).getRealColor()+"><b>"+helperIHM.upperFirstChar(elementQuestion.get("playerName")) +"</b></font>" +
                        " n'a pas la carte <font color='"+ listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).getColor() +"'><b>" + helperIHM.upperFirstChar(elementQuestion.get("entity")) + "</b></font>, piochez."));
                pioche(elementQuestion.get("entity"));
            }else {
                question.setText(Html.fromHtml("<font color="+listPlayers.get(elementQuestion.get("player")).getRealColor()+"><b>"+helperIHM.upperFirstChar(elementQuestion.get("playerName")) +"</b></font>" +
                        " n'a pas la carte <font color='"+ listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).getColor() +"'><b>" + helperIHM.upperFirstChar(elementQuestion.get("entity")) + "</b></font>."));
                pioche(elementQuestion.get("entity"));
            }
            // With cards left, pioche waits for a click, so this refusal is recorded before the
            // draw happens.
            listPlayers.get(elementQuestion.get("player")).listNoKnowedEntity.add(new NoKnowedEntity(1, new Entity(elementQuestion.get("entity"), elementQuestion.get("family"), 0, 0, 0, 0)));
        }else {
            // Success: the same transfer as in the computer version, with the asker +1 and the
            // target −1, floored at 0.
            CurrentPlayer.getFamilyByName(elementQuestion.get("family")).addEntity(newEntity);
            CurrentPlayer.familyCount.put(elementQuestion.get("family"), CurrentPlayer.familyCount.get(elementQuestion.get("family")) + 1);
            listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).removeEntityByName(elementQuestion.get("entity"));

            if (listPlayers.get(elementQuestion.get("player")).familyCount.get(elementQuestion.get("family"))>0){
                listPlayers.get(elementQuestion.get("player")).familyCount.put(elementQuestion.get("family"), listPlayers.get(elementQuestion.get("player")).familyCount.get(elementQuestion.get("family")) - 1);
            }
            // A completed family is announced. Otherwise the card is recorded as held by green for
            // the computers' questions.
            if (helperGame.ControlWholeFamily(CurrentPlayer,newEntity)){
                question.setText(Html.fromHtml("<font color='#00561B'><b>Vous</b></font> avez la famille <font color='"+listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).getColor() +"'><b>"+ helperIHM.upperFirstChar(newEntity.getFamily()) +"</b></font>." ));
            }else {
                question.setText(Html.fromHtml("<font color='#00561B'><b>Vous</b></font> récupérez la carte <font color='"+listPlayers.get(elementQuestion.get("player")).getFamilyByName(elementQuestion.get("family")).getColor() +"'><b>"+ helperIHM.upperFirstChar(elementQuestion.get("entity"))+"</b></font>." ));
                listKnowedEntity.put(newEntity, CurrentPlayer.getColor());
            }

            GifImageView entityWin = findViewById(R.id.imageWin);
            TextView helpTextViewLeft = findViewById(R.id.helpTextViewLeft);
            TextView helpTextViewRight = findViewById(R.id.helpTextViewRight);

            entityWin.setBackgroundResource(R.drawable.invisiblecard);
            entityWin.setVisibility(View.VISIBLE);
            helpTextViewLeft.setVisibility(View.VISIBLE);
            helpTextViewRight.setVisibility(View.VISIBLE);

            updateScoreOfEachFamily();

            //set layer translation vesible
            compenseLayout.setVisibility(View.VISIBLE);

            int pathImageGif = listCompleteFamily.get(elementQuestion.get("family")).getEntityByName(elementQuestion.get("entity")).getPathImageGif();
            // The key must come out as one of the exact strings translation compares, e.g.
            // RedToCenter.
            translation(pathImageGif, helperIHM.upperFirstChar(listPlayers.get(elementQuestion.get("player")).getColor()+"ToCenter"));

            animSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    compenseLayout.setVisibility(View.GONE);
                    // After the card reaches the center, the validate click sends it to the
                    // human's area. The human keeps the turn.
                    validateButton(0,"centerToGreen");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    //Fonction qui permet la pioche
    public void pioche(String nameEntityAsked){

        // Empty pile: ages refusals and passes the turn, then the validate button with "null"
        // starts the next turn.
        if (stack.stackList.size()==0){
            cleanListNoKnowedEntity();
            CurrentPlayer = changePlayer(CurrentPlayer,GreenPlayer,BluePlayer,RedPlayer);
            compenseLayout.setVisibility(View.GONE);
            validateButton(0, "null");

        }else {
            // Otherwise the pile button becomes clickable and the draw waits for the human.
            final Button piocheButton = findViewById(R.id.piocheButton);
            piocheButton.setEnabled(true);

            GifImageView entityWin = findViewById(R.id.imageWin);
            TextView helpTextViewLeft = findViewById(R.id.helpTextViewLeft);
            TextView helpTextViewRight = findViewById(R.id.helpTextViewRight);

            entityWin.setBackgroundResource(R.drawable.invisiblecard);
            entityWin.setVisibility(View.VISIBLE);
            helpTextViewLeft.setVisibility(View.VISIBLE);
            helpTextViewRight.setVisibility(View.VISIBLE);


            //set layer translation vesible
            compenseLayout.setVisibility(View.VISIBLE);



            // The listener reads nameEntityAsked when clicked, so it compares the drawn card with
            // the card just asked for.
            piocheButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled immediately so that a second tap cannot draw another card.
                    piocheButton.setEnabled(false);
                    // The pile is checked again at click time.
                    if (stack.stackList.size() == 0) {
                        cleanListNoKnowedEntity();
                        CurrentPlayer = changePlayer(CurrentPlayer, GreenPlayer, BluePlayer, RedPlayer);

                        playPartyController();
                    } else {
                        // The card at index 0 moves to the human's hand, then its gif animates
                        // from the pile to the center.
                        Entity newEntity = stack.getEntity(0);
                        CurrentPlayer.getFamilyByName(newEntity.getFamily()).addEntity(newEntity);
                        stack.removeEntity(0);

                        int pathImageGif = listCompleteFamily.get(newEntity.getFamily()).getEntityByName(newEntity.getName()).getPathImageGif();

                        translation(pathImageGif,"piocheToCenter");

                        // Good draw: the human keeps the turn, and when no family was completed
                        // the card is recorded and its revealed count rises.
                        if (newEntity.name.equals(nameEntityAsked)) {

                            if (helperGame.ControlWholeFamily(CurrentPlayer, newEntity)) {
                                question.setText(Html.fromHtml("Bonne Pioche. <font color='#00561B'><b>Vous</b></font> avez la famille <font color='" + CurrentPlayer.getFamilyByName(newEntity.getFamily()).getColor() + "'><b>" + helperIHM.upperFirstChar(newEntity.getFamily()) + "</b></font>."));
                            } else {
                                question.setText(Html.fromHtml("Bonne Pioche. <font color='#00561B'><b>Vous</b></font> récupérez la carte <font color='" + CurrentPlayer.getFamilyByName(newEntity.getFamily()).getColor() + "'><b>" + helperIHM.upperFirstChar(newEntity.name) + "</b></font>."));
                                listKnowedEntity.put(newEntity, CurrentPlayer.getColor());
                                CurrentPlayer.familyCount.put(newEntity.getFamily(), CurrentPlayer.familyCount.get(newEntity.getFamily()) + 1);
                            }

                            animSet.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    compenseLayout.setVisibility(View.GONE);
                                    validateButton(0, "centerToGreen");
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                        } else {
                            if (helperGame.ControlWholeFamily(CurrentPlayer, newEntity)) {
                                question.setText(Html.fromHtml("Mauvaise Pioche. <font color='#00561B'><b>Vous</b></font> avez la famille <font color='" + CurrentPlayer.getFamilyByName(newEntity.getFamily()).getColor() + "'><b>" + helperIHM.upperFirstChar(newEntity.getFamily()) + "</b></font>."));
                            } else {
                                question.setText(Html.fromHtml("Mauvaise Pioche. <font color='#00561B'><b>Vous</b></font> récupérez la carte <font color='" + CurrentPlayer.getFamilyByName(newEntity.getFamily()).getColor() + "'><b>" + helperIHM.upperFirstChar(newEntity.name) + "</b></font>."));
                            }

                            // Bad draw: the asked card goes into the human's own refusal list, and
                            // the next validate click passes the turn.
                            CurrentPlayer.listNoKnowedEntity.add(new NoKnowedEntity(1, new Entity(elementQuestion.get("entity"), elementQuestion.get("family"), 0, 0, 0, 0)));

                            helpChangePlayer = true;

                            animSet.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // The sun effect is shown only when the drawn card did not
                                    // complete its family.
                                    if (CurrentPlayer.getLengthFamily(newEntity.getFamily()) != 6) {
                                        compenseLayout.setVisibility(View.GONE);
                                        FrameLayout sunRay = findViewById(R.id.sunRay);
                                        sunRay.setVisibility(View.VISIBLE);

                                        Animation rotationSun = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotation_sun);
                                        sunRay.startAnimation(rotationSun);
                                    }
                                    // The click sends the drawn card from the center to the
                                    // human's area.
                                    validateButton(0, "centerToGreen");
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                        // Runs as soon as the card is drawn, before any animation ends.
                        updateScoreOfEachFamily();
                    }
                }
            });
        }
    }

    //Bouton ou l'on peut valider
    public void validateButton(final int path, final String trans){
        // path and trans describe an animation that runs only when the button is clicked. trans
        // "null" means none, and path 0 keeps the current image.
        Button validateButton = findViewById(R.id.validateButton);
        final LinearLayout validateButtonLayout = findViewById(R.id.validateButtonLayout);
        final FrameLayout sunRay = findViewById(R.id.sunRay);
        final TextView helpTextViewLeft = findViewById(R.id.helpTextViewLeft);
        final TextView helpTextViewRight = findViewById(R.id.helpTextViewRight);
        helpTextViewLeft.setVisibility(View.VISIBLE);
        helpTextViewRight.setVisibility(View.VISIBLE);
        validateButtonLayout.setVisibility(View.VISIBLE);
        // The rotating button signals that the game is waiting for the player to confirm.
        Animation rotation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotatation_button);
        validateButton.startAnimation(rotation);

        validateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The turn passes first, so both the results check and playPartyController below
                // see the new current player.
                if (helpChangePlayer){
                    cleanListNoKnowedEntity();
                    CurrentPlayer = changePlayer(CurrentPlayer,GreenPlayer,BluePlayer,RedPlayer);
                    helpChangePlayer = false;
                }

                TextView helpTextViewLeft = findViewById(R.id.helpTextViewLeft);
                TextView helpTextViewRight = findViewById(R.id.helpTextViewRight);

                // The follow-up animation starts before the views below are hidden.
                if (!trans.equals("null")) {
                    compenseLayout.setVisibility(View.GONE);
                    translation(path, trans);
                }
                helpTextViewLeft.setVisibility(View.GONE);
                helpTextViewRight.setVisibility(View.GONE);
                GifImageView entityWin = findViewById(R.id.imageWin);
                validateButton.clearAnimation();
                //enlève la lumierre du sun
                sunRay.clearAnimation();
                sunRay.setVisibility(View.GONE);

                validateButtonLayout.setVisibility(View.GONE);
                entityWin.setVisibility(View.GONE);

                // helperGame.ControlTotalScore decides whether the game has ended. If so, the
                // results dialog replaces the next turn.
                if (helperGame.ControlTotalScore(GreenPlayer, BluePlayer, RedPlayer)) {
                    // Each player maps to a list holding the rank label at 0 and its color at 1.
                    Map<Player, List<String>> result = helperGame.playerRanking(GreenPlayer, BluePlayer, RedPlayer);
                    String res = "<font color=#AFAFAF><b>Résultats:</b></font><br><br>";
                    String res1 = "";
                    String res2 = "";
                    String res3 = "";

                    // Each rank is collected in its own string so the dialog lists 1st, 2nd and
                    // 3rd in that order, whatever order the map returns.
                    for (Map.Entry<Player, List<String>> entry : result.entrySet()) {
                        Player player = entry.getKey();
                        List<String> rank = entry.getValue();
                        // Green's display color is replaced with white in the player object
                        // itself, only for the results text.
                        if (player.getColor().equals("green")){
                            player.realColor="#ffffff";
                        }

                        if (rank.get(0).equals("1er")) {
                            if (player.getColor().equals("green")) {
                                // commit() writes synchronously, before the dialog is shown.
                                SharedPreferences settings = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();

                                // Winning gives gold and unlocks the next level. For example,
                                // winning level 2 writes colorLevel2 = gold and level3 = true.
                                editor.putString("colorLevel" + level, "gold");
                                int newLevel = level+1;
                                editor.putBoolean("level"+newLevel, true);

                                // commit() writes synchronously, so the preferences are saved
                                // before the dialog appears.
                                editor.commit();
                            }
                            res1 += "<font color="+rank.get(1)+"><b>"+rank.get(0)+"</b></font> <font color="+player.getRealColor()+"><b>"+ helperIHM.upperFirstChar(player.getName()) +"</b></font><br>";
                        }

                        if (rank.get(0).equals("2ème")) {
                            if (player.getColor().equals("green")) {
                                SharedPreferences settings = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();


                                // Second place writes silver unless gold is already stored, so a
                                // medal never drops from gold.
                                if (!settings.getString("colorLevel" + level,"undefined").equals("gold"))
                                    editor.putString("colorLevel" + level, "sylver");
                                editor.commit();
                            }
                            res2 += "<font color="+rank.get(1) +"><b>"+rank.get(0)+"</b></font> <font color=" +player.getRealColor() +"><b>"+ helperIHM.upperFirstChar(player.getName())+"</b></font><br>";
                        }

                        if (rank.get(0).equals("3ème")) {
                            if (player.getColor().equals("green")) {
                                SharedPreferences settings = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                // Third place writes bronze only when no medal exists yet, which
                                // the default "undefined" detects.
                                if (settings.getString("colorLevel" + level,"undefined").equals("undefined")) {
                                    editor.putString("colorLevel"+level,"bronze");
                                }

                                editor.commit();
                            }
                            res3 += "<font color="+rank.get(1)+"><b>"+rank.get(0) +"</b></font> <font color="+player.getRealColor()+"><b>"+ helperIHM.upperFirstChar(player.getName())+"</b></font><br>";
                        }
                    }
                    res += res1;
                    res += res2;
                    res += res3;

                    // The only button finishes the activity, ending the game screen.
                    new AlertDialog.Builder(new ContextThemeWrapper(CenterGameActivity.this, R.style.DialogStyle))
                            .setMessage(Html.fromHtml(res))
                            .setPositiveButton("Terminer", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .create().show();
                    question.setText(Html.fromHtml(""));
                } else {

                    // With an animation running, the next turn waits for it to end. Otherwise it
                    // starts at once.
                    if (!trans.equals("null")) {
                        animSet.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                playPartyController();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }else{
                        playPartyController();
                    }
                }
            }
        });
    }

    //Fonction d'annulation qui permet de revenir sur la case precedente
    public void cancelButton(final int part){
        // part selects the step a click returns to: 1 goes back to the opponent choice, 2 to the
        // family choice.
        final Button cancelButton = findViewById(R.id.cancelButton);
        final LinearLayout cancelButtonLayout = findViewById(R.id.cancelButtonLayout);
        cancelButton.setTextColor(getResources().getColor(android.R.color.transparent));
        cancelButtonLayout.setVisibility(View.VISIBLE);
        final LinearLayout blueLayout = findViewById(R.id.blue_layout);
        final LinearLayout redLayout = findViewById(R.id.red_layout);

        // Each call replaces the previous listener, so the button always returns to the step set
        // most recently.
        cancelButton.setOnClickListener(new View.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View v) {
                                                cancelButtonLayout.setVisibility(View.GONE);
                                                blueLayout.setVisibility(View.GONE);
                                                redLayout.setVisibility(View.GONE);
                                                helperIHM.invisibleAnswerFamilyButton(buttonChoiceFamilyLayout);
                                                helperIHM.invisibleAnswerEntityButton(buttonChoiceEntity);
                                                // All choice panels are hidden before the chosen
                                                // step redraws its own.
                                                if (part == 1)
                                                    playPartyPartOne();
                                                else if (part == 2)
                                                    playPartyPartTwo();
                                            }
                                        }
        );
    }


//Fonction d'actualisation multi

    public void updateScoreOfEachFamily(){
        // The top bar shows green's count in each family as "n/6".
        int i;

        //update family state
        for (i = 0; i < 7; i++) {
            String score =  (Integer.toString(GreenPlayer.getLengthFamily(nameOfFamily[i])))+"/6";
            buttonZoom[i].setText(score);
        }

        //Mise a jour des cartes et scores de chaque joueur
        Map<String, Integer> listNbCartes = new HashMap<>();
        // Card totals leave out completed families. For example, green with 6 ocean, 2 asie and 1
        // europe shows 3 cards.
        listNbCartes.put("green", 0);
        listNbCartes.put("blue",0);
        listNbCartes.put("red", 0);
        for (Map.Entry<String, Player> entry : listPlayers.entrySet())
        {
            String color = entry.getKey();
            Player player =entry.getValue();
            for (i = 0; i < 7; i++) {
                if (player.getLengthFamily(nameOfFamily[i])!=6) {
                    int nbCartesBefore = listNbCartes.get(color);
                    listNbCartes.put(color, player.getLengthFamily(nameOfFamily[i])+ nbCartesBefore);
                }
            }
        }

        // The two computers use TextViews and green uses its score Button. Scores come from each
        // player's score field.
        scoreRedPion.setText("Cartes:"+Integer.toString(listNbCartes.get("red"))+"\nScore:"+Integer.toString(RedPlayer.score));
        scoreBluePion.setText("Cartes:"+Integer.toString(listNbCartes.get("blue"))+"\nScore:"+Integer.toString(BluePlayer.score));
        scoreGreenPion.setText("Cartes:"+Integer.toString(listNbCartes.get("green"))+"\nScore:"+ Integer.toString(GreenPlayer.score));

        //Mise a jour du stack
        int nbCartePioche = stack.stackList.size();
        // The pile button shows how many cards remain.
        pioche.setText(Integer.toString(nbCartePioche));
    }

    public void ControleUserEndCard(){
        // Becomes 0 as soon as one family is neither empty nor complete, meaning the player still
        // has something to ask.
        int noMoreCard = 1;
        for (int i = 0; i < 7; i++) {
            //if familyCount = 0 ||  or familyCount = 6 ,  passing the familly
            if(CurrentPlayer.getLengthFamily(nameOfFamily[i])!=0 && CurrentPlayer.getLengthFamily(nameOfFamily[i])!=6 ) {
                noMoreCard = 0;
            }
        }

        // No askable family: with an empty pile the player is marked as ended and the turn passes.
        // Otherwise the top card is added silently, with no message or animation.
        if (noMoreCard ==1) {
            if (stack.stackList.isEmpty()) {
                System.out.println("End party: " + CurrentPlayer.getColor());
                CurrentPlayer.endParty = true;
                cleanListNoKnowedEntity();
                CurrentPlayer = changePlayer(CurrentPlayer, GreenPlayer, BluePlayer, RedPlayer);
            }else {

                Entity newEntity = stack.getEntity(0);
                CurrentPlayer.getFamilyByName(newEntity.getFamily()).addEntity(newEntity);
                stack.removeEntity(0);
            }
        }
    }

    public void cleanListNoKnowedEntity(){
        // While cards remain, each refusal is counted up once per turn change and removed once its
        // counter exceeds 4. An entry starts at 1, reaches 5 after four calls, and is removed on
        // the fifth.
        if (stack.stackList.size()>0){
            int nbNoKnowedEntity = GreenPlayer.listNoKnowedEntity.size();
            int j = 0;
            // j points at the current entry and stays put after a removal, while k only bounds the
            // loop to the list's starting size.
            for (int k = 0;k < nbNoKnowedEntity;k++){

                if (  GreenPlayer.listNoKnowedEntity.get(j).counterRound>4) {
                    GreenPlayer.listNoKnowedEntity.remove(j);
                }else{
                    GreenPlayer.listNoKnowedEntity.get(j).counterRound = GreenPlayer.listNoKnowedEntity.get(j).counterRound +1;
                    j++;
                }
            }

            nbNoKnowedEntity = BluePlayer.listNoKnowedEntity.size();
            j = 0;
            for (int k = 0;k < nbNoKnowedEntity;k++){
                if (  BluePlayer.listNoKnowedEntity.get(j).counterRound>4) {
                    BluePlayer.listNoKnowedEntity.remove(j);
                }else{
                    BluePlayer.listNoKnowedEntity.get(j).counterRound = BluePlayer.listNoKnowedEntity.get(j).counterRound +1;
                    j++;
                }
            }

            nbNoKnowedEntity = RedPlayer.listNoKnowedEntity.size();
            j = 0;
            for (int k = 0;k < nbNoKnowedEntity;k++){
                if (  RedPlayer.listNoKnowedEntity.get(j).counterRound>4) {
                    RedPlayer.listNoKnowedEntity.remove(j);
                }else{
                    RedPlayer.listNoKnowedEntity.get(j).counterRound = RedPlayer.listNoKnowedEntity.get(j).counterRound +1;
                    j++;
                }
            }
        }else {
            // Once the pile is empty, entries above 1 are removed and nothing is counted up. An
            // entry still at 1 then stays for as long as the pile is empty.
            int nbNoKnowedEntity = GreenPlayer.listNoKnowedEntity.size();
            int j = 0;
            for (int k = 0;k < nbNoKnowedEntity;k++){

                if (  GreenPlayer.listNoKnowedEntity.get(j).counterRound>1) {
                    GreenPlayer.listNoKnowedEntity.remove(j);
                }else{
                    j++;
                }
            }

            nbNoKnowedEntity = BluePlayer.listNoKnowedEntity.size();
            j = 0;
            for (int k = 0;k < nbNoKnowedEntity;k++){
                if (  BluePlayer.listNoKnowedEntity.get(j).counterRound>1) {
                    BluePlayer.listNoKnowedEntity.remove(j);
                }else{
                    j++;
                }
            }

            nbNoKnowedEntity = RedPlayer.listNoKnowedEntity.size();
            j = 0;
            for (int k = 0;k < nbNoKnowedEntity;k++){
                if (  RedPlayer.listNoKnowedEntity.get(j).counterRound>1) {
                    RedPlayer.listNoKnowedEntity.remove(j);
                }else{
                    j++;
                }
            }
        }
    }

    /**
     * The parameters hide the fields of the same name. The result is the next player and has to be
     * assigned by the caller.
     */
    public  Player changePlayer(Player CurrentPlayer,Player GreenPlayer, Player BluePlayer, Player RedPlayer){
        //ajout et enlevement des piones
        GifImageView bluePionImage = findViewById(R.id.bluepion);
        GifImageView redPionImage = findViewById(R.id.redpion);
        // The order is green, blue, red, then green again, skipping a player whose endParty is
        // set.
        if (CurrentPlayer.getColor().equals("green")) {
            if (!BluePlayer.endParty) {
                bluePionImage.setImageResource(R.drawable.bluepiongif);

                CurrentPlayer = BluePlayer;
            }else{
                redPionImage.setImageResource(R.drawable.redpiongif);

                CurrentPlayer = RedPlayer;
            }
        }else if (CurrentPlayer.getColor().equals("blue")){
            // The computer whose turn ends gets its static image, and the one whose turn starts
            // gets the animated gif.
            bluePionImage.setImageResource(R.drawable.bluepion);

            if (!RedPlayer.endParty) {
                redPionImage.setImageResource(R.drawable.redpiongif);

                CurrentPlayer = RedPlayer;
            }else{
                CurrentPlayer = GreenPlayer;
            }
        }else if (CurrentPlayer.getColor().equals("red")) {
            redPionImage.setImageResource(R.drawable.redpion);

            if (!GreenPlayer.endParty) {
                CurrentPlayer = GreenPlayer;
            }else{
                bluePionImage.setImageResource(R.drawable.bluepiongif);

                CurrentPlayer = BluePlayer;
            }
        }
        // Returns the next player.
        return CurrentPlayer;
    }



    /**
     * Moves imageTranslation from one anchor to another for one second. translation selects the
     * path by exact string. An unknown key leaves both offsets at 0, so the image only shrinks in
     * place.
     */
    public void translation(int path, String translation){
        boolean smallToBig = false;
        // The moving image is sized to the center image, so every card animation has the same
        // size.
        imageTranslation.requestLayout();
        imageTranslation.getLayoutParams().height = centerImage.getHeight();
        imageTranslation.getLayoutParams().width = centerImage.getWidth();


        // Every anchor is measured in window coordinates, so the differences below are on-screen
        // distances.
        int [] piocheCoord = new int[2];
        pioche.getLocationInWindow(piocheCoord);

        int [] blueLayoutCoord = new int[2];
        blueLayout.getLocationInWindow(blueLayoutCoord);

        int [] redLayoutCoord = new int[2];
        redLayout.getLocationInWindow(redLayoutCoord);

        int [] greenLayoutCoord = new int[2];
        greenLayout.getLocationInWindow(greenLayoutCoord);

        int [] centerCoord = new int[2];
        centerImage.getLocationInWindow(centerCoord);

        float transX = 0;
        float transY = 0;

        if (translation.equals("piocheToCenter"))
        {
            // Pile-to-center offset, measured from the pile's middle. For example, with the pile
            // at (100,200) and size 80×120 and the center at (400,300), it gives 260 and 40.
            transX = centerCoord[0]-(piocheCoord[0]+pioche.getWidth()/2);
            transY = centerCoord[1]-(piocheCoord[1]+pioche.getHeight()/2);


            ViewGroup.MarginLayoutParams params = ( ViewGroup.MarginLayoutParams) imageTranslation.getLayoutParams();
            params.leftMargin = piocheCoord[0]-9+pioche.getWidth()/2;
            params.topMargin = piocheCoord[1]+pioche.getHeight()/2-76;
            imageTranslation.setLayoutParams(params);
            smallToBig = true;
        }

        // Center-to-area paths start at the center image and set smallToBig false, so the card
        // shrinks as it travels.
        if (translation.equals("centerToGreen"))
        {
            transX = greenLayoutCoord[0]+centerImage.getWidth()/2-centerCoord[0];
            transY = greenLayoutCoord[1]+centerImage.getWidth()/2-centerCoord[1];


            ViewGroup.MarginLayoutParams params = ( ViewGroup.MarginLayoutParams) imageTranslation.getLayoutParams();
            params.leftMargin = centerCoord[0]-9;
            params.topMargin = centerCoord[1]-76;
            imageTranslation.setLayoutParams(params);
            smallToBig = false;
        }


        if (translation.equals("centerToBlue"))
        {
            transX = blueLayoutCoord[0]+centerImage.getWidth()/2-centerCoord[0];
            transY = blueLayoutCoord[1]+centerImage.getWidth()/2-centerCoord[1];

            ViewGroup.MarginLayoutParams params = ( ViewGroup.MarginLayoutParams) imageTranslation.getLayoutParams();
            params.leftMargin = centerCoord[0]-9;
            params.topMargin = centerCoord[1]-76;
            imageTranslation.setLayoutParams(params);
            smallToBig = false;
        }

        if (translation.equals("centerToRed"))

        {
            transX = redLayoutCoord[0]+centerImage.getWidth()/2-centerCoord[0];
            transY = redLayoutCoord[1]+centerImage.getWidth()/2-centerCoord[1];
            ViewGroup.MarginLayoutParams params = ( ViewGroup.MarginLayoutParams) imageTranslation.getLayoutParams();
            params.leftMargin = centerCoord[0]-9;
            params.topMargin = centerCoord[1]-76;
            imageTranslation.setLayoutParams(params);
            smallToBig = false;
        }

        // Area-to-center paths start at the player's area and grow the card from nothing to full
        // size.
        if (translation.equals("GreenToCenter"))
        {
            transX = centerCoord[0]-greenLayoutCoord[0];
            transY = centerCoord[1]-greenLayoutCoord[1];
            ViewGroup.MarginLayoutParams params = ( ViewGroup.MarginLayoutParams) imageTranslation.getLayoutParams();
            params.leftMargin = greenLayoutCoord[0]-9;
            params.topMargin = greenLayoutCoord[1]-76;
            imageTranslation.setLayoutParams(params);
            smallToBig = true;
        }
        if (translation.equals("BlueToCenter"))
        {
            transX = centerCoord[0]-blueLayoutCoord[0];
            transY = centerCoord[1]-blueLayoutCoord[1];
            ViewGroup.MarginLayoutParams params = ( ViewGroup.MarginLayoutParams) imageTranslation.getLayoutParams();
            params.leftMargin = blueLayoutCoord[0]-9;
            params.topMargin = blueLayoutCoord[1]-76;
            imageTranslation.setLayoutParams(params);
            smallToBig = true;
        }
        if (translation.equals("RedToCenter"))
        {
            transX = centerCoord[0]-redLayoutCoord[0];
            transY = centerCoord[1]-redLayoutCoord[1];
            ViewGroup.MarginLayoutParams params = ( ViewGroup.MarginLayoutParams) imageTranslation.getLayoutParams();
            params.leftMargin = redLayoutCoord[0]-9;
            params.topMargin = redLayoutCoord[1]-76;
            imageTranslation.setLayoutParams(params);
            smallToBig = true;
        }

        // Path 0 keeps whatever image the view already shows, which lets a drawn card fly hidden.
        if (path != 0) {
            imageTranslation.setBackgroundResource(path);
        }

        // A fresh set on every call, sharing one interpolator. Fill-after keeps the image at its
        // end state until the next animation replaces it.
        animSet = new AnimationSet(true);
        animSet.setDuration(1000);

        if(smallToBig){
            //Translate animation

            animSet.setFillAfter(true);
            animSet.setFillEnabled(true);
            // Growing paths translate and scale from 0 to 1. ScaleAnimation pivots on the top-left
            // corner by default.
            TranslateAnimation translate = new TranslateAnimation(0, transX, 0, transY);
            animSet.addAnimation(translate);
            //end translate

            //Zoom animation
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.f, 1.f, 0.f, 1.0f);
            animSet.addAnimation(scaleAnimation);
            //end zoom
        }else {
            //Zoom animation

            animSet.setFillAfter(true);
            animSet.setFillEnabled(true);
            // Shrinking paths scale from 1 to 0 while translating toward the target.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.f, 0.f, 1.f, 0.f);
            animSet.addAnimation(scaleAnimation);
            //end zoom

            //Translate animation
            TranslateAnimation translate = new TranslateAnimation(0, transX, 0, transY);
            animSet.addAnimation(translate);
            //end translate

        }

        imageTranslation.startAnimation(animSet);
    }

    /**
     * Builds the 42 cards, seven families of six, the shuffled pile, the family map, and every
     * view reference used elsewhere.
     */
    public void initialisation() {
        // Each card takes a name, a family key, then four drawable ids that the game uses as its
        // image variants, including the gif read by getPathImageGif.
        Entity ocean1 = new Entity("baleine", "ocean", R.drawable.baleine, R.drawable.zbn_baleine, R.drawable.zor_baleine, R.drawable.zgif_baleine);
        Entity ocean2 = new Entity("dauphin", "ocean", R.drawable.dauphin, R.drawable.zbn_dauphin, R.drawable.zor_dauphin, R.drawable.zgif_dauphin);
        Entity ocean3 = new Entity("poisson clown", "ocean", R.drawable.poisson_clown, R.drawable.zbn_poisson_clown, R.drawable.zor_poisson_clown, R.drawable.zgif_poisson_clown);
        Entity ocean4 = new Entity("orque", "ocean", R.drawable.orque, R.drawable.zbn_orque, R.drawable.zor_orque, R.drawable.zgif_orque);
        Entity ocean5 = new Entity("raie", "ocean", R.drawable.raie, R.drawable.zbn_raie, R.drawable.zor_raie, R.drawable.zgif_raie);
        Entity ocean6 = new Entity("requin", "ocean", R.drawable.requin, R.drawable.zbn_requin, R.drawable.zor_requin, R.drawable.zgif_requin);
        // A family takes its name key, the HTML color used in messages, and its six cards.
        oceanFamilyRef = new Family("ocean", "#1C6BA0", ocean1, ocean2, ocean3, ocean4, ocean5, ocean6);

        Entity afrique1 = new Entity("antilope", "afrique", R.drawable.antilope, R.drawable.zbn_antilope, R.drawable.zor_antilope, R.drawable.zgif_antilope);
        Entity afrique2 = new Entity("buffle", "afrique", R.drawable.buffle, R.drawable.zbn_buffle, R.drawable.zor_buffle, R.drawable.zgif_buffle);
        Entity afrique3 = new Entity("éléphant", "afrique", R.drawable.elephant, R.drawable.zbn_elephant, R.drawable.zor_elephant, R.drawable.zgif_elephant);
        Entity afrique4 = new Entity("girafe", "afrique", R.drawable.girafe, R.drawable.zbn_girafe, R.drawable.zor_girafe, R.drawable.zgif_girafe);
        Entity afrique5 = new Entity("gnou", "afrique", R.drawable.gnou, R.drawable.zbn_gnou, R.drawable.zor_gnou, R.drawable.zgif_gnou);
        Entity afrique6 = new Entity("zèbre", "afrique", R.drawable.zebre, R.drawable.zbn_zebre, R.drawable.zor_zebre, R.drawable.zgif_zebre);
        afriqueFamilyRef = new Family("afrique", "#582900", afrique1, afrique2, afrique3, afrique4, afrique5, afrique6);

        Entity amerique_sud1 = new Entity("anaconda", "amerique_sud", R.drawable.anaconda, R.drawable.zbn_anaconda, R.drawable.zor_anaconda, R.drawable.zgif_anaconda);
        Entity amerique_sud2 = new Entity("condor", "amerique_sud", R.drawable.condor, R.drawable.zbn_condor, R.drawable.zor_condor, R.drawable.zgif_condor);
        Entity amerique_sud3 = new Entity("jaguar", "amerique_sud", R.drawable.jaguar, R.drawable.zbn_jaguar, R.drawable.zor_jaguar, R.drawable.zgif_jaguar);
        Entity amerique_sud4 = new Entity("lama", "amerique_sud", R.drawable.lama, R.drawable.zbn_lama, R.drawable.zor_lama, R.drawable.zgif_lama);
        Entity amerique_sud5 = new Entity("paresseux", "amerique_sud", R.drawable.paresseux, R.drawable.zbn_paresseux, R.drawable.zor_paresseux, R.drawable.zgif_paresseux);
        Entity amerique_sud6 = new Entity("toucan", "amerique_sud", R.drawable.toucan, R.drawable.zbn_toucan, R.drawable.zor_toucan, R.drawable.zgif_toucan);
        ameriqueSudFamilyRef = new Family("amerique_sud", "#740015", amerique_sud1, amerique_sud2, amerique_sud3, amerique_sud4, amerique_sud5, amerique_sud6);

        Entity arctique1 = new Entity("manchot", "arctique", R.drawable.manchot, R.drawable.zbn_manchot, R.drawable.zor_manchot, R.drawable.zgif_manchot);
        Entity arctique2 = new Entity("morse", "arctique", R.drawable.morse, R.drawable.zbn_morse, R.drawable.zor_morse, R.drawable.zgif_morse);
        Entity arctique3 = new Entity("ours", "arctique", R.drawable.ours, R.drawable.zbn_ours, R.drawable.zor_ours, R.drawable.zgif_ours);
        Entity arctique4 = new Entity("phoque", "arctique", R.drawable.phoque, R.drawable.zbn_phoque, R.drawable.zor_phoque, R.drawable.zgif_phoque);
        Entity arctique5 = new Entity("pingouin", "arctique", R.drawable.pingouin, R.drawable.zbn_pingouin, R.drawable.zor_pingouin, R.drawable.zgif_pingouin);
        Entity arctique6 = new Entity("renard polaire", "arctique", R.drawable.renard_polaire, R.drawable.zbn_renard_polaire, R.drawable.zor_renard_polaire, R.drawable.zgif_renard_polaire);
        arctiqueFamilyRef = new Family("arctique", "#F8F8FF", arctique1, arctique2, arctique3, arctique4, arctique5, arctique6);

        Entity oceanie1 = new Entity("cassowary", "oceanie", R.drawable.cassowary, R.drawable.zbn_cassowary, R.drawable.zor_cassowary, R.drawable.zgif_cassowary);
        Entity oceanie2 = new Entity("dingo", "oceanie", R.drawable.dingo, R.drawable.zbn_dingo, R.drawable.zor_dingo, R.drawable.zgif_dingo);
        Entity oceanie3 = new Entity("kangourou", "oceanie", R.drawable.kangourou, R.drawable.zbn_kangourou, R.drawable.zor_kangourou, R.drawable.zgif_kangourou);
        Entity oceanie4 = new Entity("koala", "oceanie", R.drawable.koala, R.drawable.zbn_koala, R.drawable.zor_koala, R.drawable.zgif_koala);
        Entity oceanie5 = new Entity("wombat", "oceanie", R.drawable.wombat, R.drawable.zbn_wombat, R.drawable.zor_wombat, R.drawable.zgif_wombat);
        Entity oceanie6 = new Entity("diable de tasmanie", "oceanie", R.drawable.diable_tasmanie, R.drawable.zbn_diable_tasmanie, R.drawable.zor_diable_tasmanie, R.drawable.zgif_diable_tasmanie);
        oceanieFamilyRef = new Family("oceanie", "#00868B", oceanie1, oceanie2, oceanie3, oceanie4, oceanie5, oceanie6);

        Entity europe1 = new Entity("blaireau", "europe", R.drawable.blaireau, R.drawable.zbn_blaireau, R.drawable.zor_blaireau, R.drawable.zgif_blaireau);
        Entity europe2 = new Entity("cerf", "europe", R.drawable.cerf, R.drawable.zbn_cerf, R.drawable.zor_cerf, R.drawable.zgif_cerf);
        Entity europe3 = new Entity("lapin", "europe", R.drawable.lapin, R.drawable.zbn_lapin, R.drawable.zor_lapin, R.drawable.zgif_lapin);
        Entity europe4 = new Entity("loup", "europe", R.drawable.loup, R.drawable.zbn_loup, R.drawable.zor_loup, R.drawable.zgif_loup);
        Entity europe5 = new Entity("renard", "europe", R.drawable.renard, R.drawable.zbn_renard, R.drawable.zor_renard, R.drawable.zgif_renard);
        Entity europe6 = new Entity("sanglier", "europe", R.drawable.sanglier, R.drawable.zbn_sanglier, R.drawable.zor_sanglier, R.drawable.zgif_sanglier);
        europeFamilyRef = new Family("europe", "#00561b", europe1, europe2, europe3, europe4, europe5, europe6);

        Entity asie1 = new Entity("éléphant d'Asie", "asie", R.drawable.elephant_asie, R.drawable.zbn_elephant_asie, R.drawable.zor_elephant_asie, R.drawable.zgif_elephant_asie);
        Entity asie2 = new Entity("orang-outan", "asie", R.drawable.orang_outan, R.drawable.zbn_orang_outan, R.drawable.zor_orang_outan, R.drawable.zgif_orang_outan);
        Entity asie3 = new Entity("panda", "asie", R.drawable.panda, R.drawable.zbn_panda, R.drawable.zor_panda, R.drawable.zgif_panda);
        Entity asie4 = new Entity("paon", "asie", R.drawable.paon, R.drawable.zbn_paon, R.drawable.zor_paon, R.drawable.zgif_paon);
        Entity asie5 = new Entity("yack", "asie", R.drawable.yack, R.drawable.zbn_yack, R.drawable.zor_yack, R.drawable.zgif_yack);
        Entity asie6 = new Entity("tigre", "asie", R.drawable.tigre, R.drawable.zbn_tigre, R.drawable.zor_tigre, R.drawable.zgif_tigre);
        asieFamilyRef = new Family("asie", "#F4661B", asie1, asie2, asie3, asie4, asie5, asie6);


        // Both piles are built from the same card objects, so the shuffle moves these same cards
        // rather than copies.
        stack = new Stack(ocean1, ocean2, ocean3, ocean4, ocean5, ocean6, afrique1, afrique2, afrique3, afrique4, afrique5, afrique6, amerique_sud1, amerique_sud2, amerique_sud3, amerique_sud4, amerique_sud5, amerique_sud6, arctique1, arctique2, arctique3, arctique4, arctique5, arctique6, oceanie1, oceanie2, oceanie3, oceanie4, oceanie5, oceanie6, europe1, europe2, europe3, europe4, europe5, europe6, asie1, asie2, asie3, asie4, asie5, asie6);
        stackCopy = new Stack(ocean1, ocean2, ocean3, ocean4, ocean5, ocean6, afrique1, afrique2, afrique3, afrique4, afrique5, afrique6, amerique_sud1, amerique_sud2, amerique_sud3, amerique_sud4, amerique_sud5, amerique_sud6, arctique1, arctique2, arctique3, arctique4, arctique5, arctique6, oceanie1, oceanie2, oceanie3, oceanie4, oceanie5, oceanie6, europe1, europe2, europe3, europe4, europe5, europe6, asie1, asie2, asie3, asie4, asie5, asie6);

        // Empty the stack, then refill it in random order from the copy
        int i;
        // The count 42 must equal the number of cards passed above, or the removals fail or leave
        // cards behind.
        for (i = 0; i < 42; i++) {
            stack.stackList.remove(0);
        }
        // Each pass takes a random card from what is left of the copy, first from 42, then from 41
        // and so on, which gives a uniform shuffle and leaves the copy empty.
        for (i = 0; i < 42; i++) {
            Random r = new Random();
            int random = r.nextInt(stackCopy.stackList.size());
            stack.stackList.add(stackCopy.stackList.get(random));
            stackCopy.stackList.remove(random);
        }

        // The keys are the same family names stored on each card and in nameOfFamily.
        listCompleteFamily.put("ocean", oceanFamilyRef);
        listCompleteFamily.put("arctique", arctiqueFamilyRef);
        listCompleteFamily.put("amerique_sud", ameriqueSudFamilyRef);
        listCompleteFamily.put("europe", europeFamilyRef);
        listCompleteFamily.put("afrique", afriqueFamilyRef);
        listCompleteFamily.put("asie", asieFamilyRef);
        listCompleteFamily.put("oceanie", oceanieFamilyRef);

        // Both arrays are filled in nameOfFamily order, which the index loops rely on.
        buttonZoom[0] = findViewById(R.id.oceanButton);
        buttonZoom[1] = findViewById(R.id.arctiqueButton);
        buttonZoom[2] = findViewById(R.id.ameriqueSudButton);
        buttonZoom[3] = findViewById(R.id.europeButton);
        buttonZoom[4] = findViewById(R.id.afriqueButton);
        buttonZoom[5] = findViewById(R.id.asieButton);
        buttonZoom[6] = findViewById(R.id.oceanieButton);

        buttonZoomLayout[0] = findViewById(R.id.oceanButtonLayout);
        buttonZoomLayout[1] = findViewById(R.id.arctiqueButtonLayout);
        buttonZoomLayout[2] = findViewById(R.id.ameriqueSudButtonLayout);
        buttonZoomLayout[3] = findViewById(R.id.europeButtonLayout);
        buttonZoomLayout[4] = findViewById(R.id.afriqueButtonLayout);
        buttonZoomLayout[5] = findViewById(R.id.asieButtonLayout);
        buttonZoomLayout[6] = findViewById(R.id.oceanieButtonLayout);

        nameOfFamily[0] = "ocean";
        nameOfFamily[1] = "arctique";
        nameOfFamily[2] = "amerique_sud";
        nameOfFamily[3] = "europe";
        nameOfFamily[4] = "afrique";
        nameOfFamily[5] = "asie";
        nameOfFamily[6] = "oceanie";

        //question
        question = findViewById(R.id.question);

        //choix joueur

        buttonChoiceJoueur[0] = findViewById(R.id.answerPlayer1);
        buttonChoiceJoueur[1] = findViewById(R.id.answerPlayer2);

        //choix famille

        buttonChoiceFamily[0] = findViewById(R.id.answerFamily1);
        buttonChoiceFamily[1] = findViewById(R.id.answerFamily2);
        buttonChoiceFamily[2] = findViewById(R.id.answerFamily3);
        buttonChoiceFamily[3] = findViewById(R.id.answerFamily4);
        buttonChoiceFamily[4] = findViewById(R.id.answerFamily5);
        buttonChoiceFamily[5] = findViewById(R.id.answerFamily6);
        buttonChoiceFamily[6] = findViewById(R.id.answerFamily7);


        buttonChoiceFamilyLayout[0] = findViewById(R.id.answerFamily1Layout);
        buttonChoiceFamilyLayout[1] = findViewById(R.id.answerFamily2Layout);
        buttonChoiceFamilyLayout[2] = findViewById(R.id.answerFamily3Layout);
        buttonChoiceFamilyLayout[3] = findViewById(R.id.answerFamily4Layout);
        buttonChoiceFamilyLayout[4] = findViewById(R.id.answerFamily5Layout);
        buttonChoiceFamilyLayout[5] = findViewById(R.id.answerFamily6Layout);
        buttonChoiceFamilyLayout[6] = findViewById(R.id.answerFamily7Layout);



        //choix questions
        buttonChoiceEntity[0] = findViewById(R.id.answerEntity1);
        buttonChoiceEntity[1] = findViewById(R.id.answerEntity2);
        buttonChoiceEntity[2] = findViewById(R.id.answerEntity3);
        buttonChoiceEntity[3] = findViewById(R.id.answerEntity4);
        buttonChoiceEntity[4] = findViewById(R.id.answerEntity5);
        buttonChoiceEntity[5] = findViewById(R.id.answerEntity6);

        //Score des pions
        scoreRedPion = findViewById(R.id.scoreRedPion);
        scoreBluePion = findViewById(R.id.scoreBluePion);
        // scoreButton serves as both green's score display and green's animation anchor.
        scoreGreenPion = findViewById(R.id.scoreButton);

        //stack
        pioche = findViewById(R.id.piocheButton);

        // These are the animation anchors, separate from the blue_layout and red_layout choice
        // panels.
        blueLayout = findViewById(R.id.blueLayout);
        redLayout = findViewById(R.id.redLayout);
        greenLayout = findViewById(R.id.scoreButton);
        // centerImage is the same view that other methods fetch as imageWin to show the
        // placeholder card.
        centerImage = findViewById(R.id.imageWin);
        imageTranslation = findViewById(R.id.imageTranslation);

        //set layer translation vesible
        compenseLayout = findViewById(R.id.compenseLayout);





        //back button
        final Button backToGame = findViewById(R.id.backToGame);
        // Closes the family detail panel the same way as clicking the open family button again.
        // When the panel is already closed it does nothing.
        backToGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final LinearLayout aboveLayout = findViewById(R.id.aboveLayout);
                final LinearLayout aboveLayoutFamily = findViewById(R.id.aboveLayoutFamily);
                final LinearLayout familylayout = findViewById(R.id.familyLayout);
                final LinearLayout gamelayout = findViewById(R.id.gameLayout);
                final FrameLayout frameForTranslation = findViewById(R.id.frameForTranslation);
                final FrameLayout sunRay = findViewById(R.id.sunRay);

                Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

                if (familylayout.getVisibility() != View.GONE) {
                    resetFamilyButton();
                    familylayout.startAnimation(slideDown);
                    familylayout.setVisibility(View.GONE);

                    aboveLayoutFamily.startAnimation(slideDown);
                    aboveLayoutFamily.setVisibility(View.GONE);

                    gamelayout.startAnimation(slideUp);
                    gamelayout.setVisibility(View.VISIBLE);

                    aboveLayout.startAnimation(slideUp);
                    aboveLayout.setVisibility(View.VISIBLE);

                    frameForTranslation.startAnimation(slideUp);
                    frameForTranslation.setVisibility(View.VISIBLE);

                    if (sunRay.getVisibility()==View.INVISIBLE) {
                        sunRay.startAnimation(slideUp);
                        sunRay.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_center_game, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back first closes an open family panel. Otherwise it asks for confirmation before leaving
     * the game.
     */
    @Override
    public void onBackPressed() {
        final LinearLayout aboveLayout = findViewById(R.id.aboveLayout);
        final LinearLayout aboveLayoutFamily = findViewById(R.id.aboveLayoutFamily);
        final LinearLayout familylayout = findViewById(R.id.familyLayout);
        final LinearLayout gamelayout = findViewById(R.id.gameLayout);
        final FrameLayout frameForTranslation = findViewById(R.id.frameForTranslation);
        final FrameLayout sunRay = findViewById(R.id.sunRay);

        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        if (familylayout.getVisibility() != View.GONE) {
            resetFamilyButton();
            familylayout.startAnimation(slideDown);
            familylayout.setVisibility(View.GONE);

            aboveLayoutFamily.startAnimation(slideDown);
            aboveLayoutFamily.setVisibility(View.GONE);

            gamelayout.startAnimation(slideUp);
            gamelayout.setVisibility(View.VISIBLE);

            aboveLayout.startAnimation(slideUp);
            aboveLayout.setVisibility(View.VISIBLE);

            frameForTranslation.startAnimation(slideUp);
            frameForTranslation.setVisibility(View.VISIBLE);

            if (sunRay.getVisibility()==View.INVISIBLE) {
                sunRay.startAnimation(slideUp);
                sunRay.setVisibility(View.VISIBLE);
            }

        }else{
            // No dismisses the dialog. Yes runs the default back behaviour, which finishes this
            // activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.DialogStyle))
                    .setMessage("Voulez vous vraiment quitter la partie?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            CenterGameActivity.super.onBackPressed();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    public void onDestroy() {
        // Toujours appeler la méthode par défaut
        super.onDestroy();
    }


    /**
     * Describes this screen as a viewed page for App Indexing. onStart and onStop each build the
     * same action so that start and end match.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("CenterGame Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    /**
     * Connects the client before starting the indexing action, which needs a connected client.
     */
    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    /**
     * Ends the indexing action before disconnecting the client it uses.
     */
    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
