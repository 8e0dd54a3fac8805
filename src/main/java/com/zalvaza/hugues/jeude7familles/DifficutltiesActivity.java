/*
 * Shows a screen of six level buttons and, when an unlocked one is tapped, starts
 * CenterGameActivity with an int extra "level" from 1 to 6. Progress lives in the private
 * SharedPreferences file named by PREFS_NAME: boolean "levelK" unlocks button K, and string
 * "colorLevelK" picks its medal look. onCreate inflates the layout, forces level 1 on and gives
 * every unlocked button a gold background. onResume runs right after onCreate and again on each
 * return to this screen. It inflates the layout anew, re-reads the same keys and restyles each
 * unlocked button by its stored medal, so values written while another screen was in front show
 * up.
 */
package com.zalvaza.hugues.jeude7familles;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Both lifecycle methods repeat one pattern per level: read the unlock flag, style the button,
 * then attach a listener that launches the game for that level. Adding a level means adding a
 * button id, a key pair and a block in each method.
 */
public class DifficutltiesActivity extends Activity {

    /**
     * Both methods open this file in MODE_PRIVATE, so they read and write the same set of keys.
     */
    public static final String PREFS_NAME = "file";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up ids in this layout.
        setContentView(R.layout.activity_difficutlties);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // doneN is true once level N is won, which unlocks the next one: done1 holds "level2" and
        // done5 holds "level6". These are read before level1 is written below.
        boolean done1 = settings.getBoolean("level2", false);
        boolean done2 = settings.getBoolean("level3", false);
        boolean done3 = settings.getBoolean("level4", false);
        boolean done4 = settings.getBoolean("level5", false);
        boolean done5 = settings.getBoolean("level6", false);

        // The first level is always unlocked
        SharedPreferences.Editor editor = settings.edit();
        // commit writes synchronously and updates the in-memory copy, so the read just below sees
        // true. Writing the same value on every call leaves the stored content unchanged.
        editor.putBoolean("level1", true);
        editor.commit();


        // Reads back the flag just stored, so this branch is taken on every run.
        if (settings.getBoolean("level1", false)) {
            Button level1 = this.findViewById(R.id.level1);
            // Here every unlocked level gets the gold background whatever medal is stored;
            // onResume restyles the screen right after.
            level1.setBackgroundResource(R.drawable.gold_button);

            level1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    // Each button passes its own number, 1 through 6, as the int extra "level".
                    intent.putExtra("level", 1);
                    startActivity(intent);
                }

            });

        }

        // done1 comes from key "level2", so this block handles the second button. A missing key
        // reads as false, and then the button keeps its layout look and gets no listener from this
        // code.
        if (done1) {
            Button level2 = this.findViewById(R.id.level2);
            level2.setBackgroundResource(R.drawable.gold_button);
            level2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    intent.putExtra("level", 2);
                    startActivity(intent);
                }
            });

        }

        // Third button, unlocked by key "level3".
        if (done2){
            Button level3 = this.findViewById(R.id.level3);
            level3.setBackgroundResource(R.drawable.gold_button);
            level3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    intent.putExtra("level", 3);
                    startActivity(intent);
                }
            });


        }

        // Fourth button, unlocked by key "level4".
        if (done3) {
            Button level4 = this.findViewById(R.id.level4);
            level4.setBackgroundResource(R.drawable.gold_button);
            level4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    intent.putExtra("level", 4);
                    startActivity(intent);
                }

            });

        }

        // Fifth button, unlocked by key "level5".
        if (done4){
            Button level5 = this.findViewById(R.id.level5);
            level5.setBackgroundResource(R.drawable.gold_button);
            level5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    intent.putExtra("level", 5);
                    startActivity(intent);
                }
            });


        }

        // Sixth button, unlocked by key "level6"; this is the highest level the screen offers.
        if (done5){
            Button level6 = this.findViewById(R.id.level6);
            level6.setBackgroundResource(R.drawable.gold_button);
            level6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    intent.putExtra("level", 6);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Rebuilds the whole screen instead of updating the views made in onCreate, so flags and
     * medals stored since the last visit are reflected.
     */
    @Override
    protected void onResume() {

        super.onResume();
        // Inflating again discards the views, styles and listeners set up earlier; everything
        // below re-creates them.
        setContentView(R.layout.activity_difficutlties);

        SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Same key mapping as onCreate: doneN reads "level" followed by N+1.
        boolean done1 = settings.getBoolean("level2", false);
        boolean done2 = settings.getBoolean("level3", false);
        boolean done3 = settings.getBoolean("level4", false);
        boolean done4 = settings.getBoolean("level5", false);
        boolean done5 = settings.getBoolean("level6", false);

        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("level1", true);
        editor.commit();


        // Always true after the commit above.
        if (settings.getBoolean("level1", false)) {
            Button level1 = this.findViewById(R.id.level1);
            // Each medal is tested with its own equals call on the same stored value, so at most
            // one branch matches. The default "undefined" stands for a missing key. Example: if
            // colorLevel1 is "sylver", the button gets green text on sylver_button.
            if (settings.getString("colorLevel1", "undefined").equals("gold")){
                level1.setTextColor(this.getResources().getColor(R.color.green));
                level1.setBackgroundResource(R.drawable.gold_button);
            }
            if (settings.getString("colorLevel1", "undefined").equals("sylver")){
                level1.setTextColor(this.getResources().getColor(R.color.green));
                level1.setBackgroundResource(R.drawable.sylver_button);
            }
            if (settings.getString("colorLevel1", "undefined").equals("bronze")){
                level1.setTextColor(this.getResources().getColor(R.color.green));
                level1.setBackgroundResource(R.drawable.bronze_button);
            }
            // With no medal stored, the colours flip to gold text on a green button. A stored
            // string other than the four tested matches no branch, so the button keeps its layout
            // style but still gets the listener below.
            if (settings.getString("colorLevel1", "undefined").equals("undefined")){
                level1.setTextColor(this.getResources().getColor(R.color.gold));
                level1.setBackgroundResource(R.drawable.green_button);
            }
            // Attached whatever medal is stored; only the unlock flag decides whether the level
            // can be started.
            level1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    intent.putExtra("level", 1);
                    startActivity(intent);
                }

            });

        }
        // Second button: shown as unlocked when "level2" is true and styled from "colorLevel2"
        // with the same four-way test as level 1.
        if (done1) {
            Button level2 = this.findViewById(R.id.level2);
            if (settings.getString("colorLevel2", "undefined").equals("gold")){
                level2.setTextColor(this.getResources().getColor(R.color.green));
                level2.setBackgroundResource(R.drawable.gold_button);
            }
            if (settings.getString("colorLevel2", "undefined").equals("sylver")){
                level2.setTextColor(this.getResources().getColor(R.color.green));
                level2.setBackgroundResource(R.drawable.sylver_button);
            }
            if (settings.getString("colorLevel2", "undefined").equals("bronze")){
                level2.setTextColor(this.getResources().getColor(R.color.green));
                level2.setBackgroundResource(R.drawable.bronze_button);
            }
            if (settings.getString("colorLevel2", "undefined").equals("undefined")){
                level2.setTextColor(this.getResources().getColor(R.color.gold));
                level2.setBackgroundResource(R.drawable.green_button);
            }
            level2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    intent.putExtra("level", 2);
                    startActivity(intent);
                }

            });

        }

        // Third button: unlock key "level3", medal key "colorLevel3".
        if (done2) {
            Button level3 = this.findViewById(R.id.level3);
            if (settings.getString("colorLevel3", "undefined").equals("gold")){
                level3.setTextColor(this.getResources().getColor(R.color.green));
                level3.setBackgroundResource(R.drawable.gold_button);
            }
            if (settings.getString("colorLevel3", "undefined").equals("sylver")){
                level3.setTextColor(this.getResources().getColor(R.color.green));
                level3.setBackgroundResource(R.drawable.sylver_button);
            }
            if (settings.getString("colorLevel3", "undefined").equals("bronze")){
                level3.setTextColor(this.getResources().getColor(R.color.green));
                level3.setBackgroundResource(R.drawable.bronze_button);
            }
            if (settings.getString("colorLevel3", "undefined").equals("undefined")){
                level3.setTextColor(this.getResources().getColor(R.color.gold));
                level3.setBackgroundResource(R.drawable.green_button);
            }
            level3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    intent.putExtra("level", 3);
                    startActivity(intent);
                }

            });

        }
        // Fourth button: keys "level4" and "colorLevel4".
        if (done3) {
            Button level4 = this.findViewById(R.id.level4);
            if (settings.getString("colorLevel4", "undefined").equals("gold")){
                level4.setTextColor(this.getResources().getColor(R.color.green));
                level4.setBackgroundResource(R.drawable.gold_button);
            }
            if (settings.getString("colorLevel4", "undefined").equals("sylver")){
                level4.setTextColor(this.getResources().getColor(R.color.green));
                level4.setBackgroundResource(R.drawable.sylver_button);
            }
            if (settings.getString("colorLevel4", "undefined").equals("bronze")){
                level4.setTextColor(this.getResources().getColor(R.color.green));
                level4.setBackgroundResource(R.drawable.bronze_button);
            }
            if (settings.getString("colorLevel4", "undefined").equals("undefined")){
                level4.setTextColor(this.getResources().getColor(R.color.gold));
                level4.setBackgroundResource(R.drawable.green_button);
            }
            level4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    intent.putExtra("level", 4);
                    startActivity(intent);
                }

            });

        }
        // Fifth button: keys "level5" and "colorLevel5".
        if (done4) {
            Button level5 = this.findViewById(R.id.level5);
            if (settings.getString("colorLevel5", "undefined").equals("gold")){
                level5.setTextColor(this.getResources().getColor(R.color.green));
                level5.setBackgroundResource(R.drawable.gold_button);
            }
            if (settings.getString("colorLevel5", "undefined").equals("sylver")){
                level5.setTextColor(this.getResources().getColor(R.color.green));
                level5.setBackgroundResource(R.drawable.sylver_button);
            }
            if (settings.getString("colorLevel5", "undefined").equals("bronze")){
                level5.setTextColor(this.getResources().getColor(R.color.green));
                level5.setBackgroundResource(R.drawable.bronze_button);
            }
            if (settings.getString("colorLevel5", "undefined").equals("undefined")){
                level5.setTextColor(this.getResources().getColor(R.color.gold));
                level5.setBackgroundResource(R.drawable.green_button);
            }
            level5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    intent.putExtra("level", 5);
                    startActivity(intent);
                }

            });

        }
        // Sixth and last button: keys "level6" and "colorLevel6".
        if (done5) {
            Button level6 = this.findViewById(R.id.level6);
            if (settings.getString("colorLevel6", "undefined").equals("gold")){
                level6.setTextColor(this.getResources().getColor(R.color.green));
                level6.setBackgroundResource(R.drawable.gold_button);
            }
            if (settings.getString("colorLevel6", "undefined").equals("sylver")){
                level6.setTextColor(this.getResources().getColor(R.color.green));
                level6.setBackgroundResource(R.drawable.sylver_button);
            }
            if (settings.getString("colorLevel6", "undefined").equals("bronze")){
                level6.setTextColor(this.getResources().getColor(R.color.green));
                level6.setBackgroundResource(R.drawable.bronze_button);
            }
            if (settings.getString("colorLevel6", "undefined").equals("undefined")){
                level6.setTextColor(this.getResources().getColor(R.color.gold));
                level6.setBackgroundResource(R.drawable.green_button);
            }
            level6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DifficutltiesActivity.this, CenterGameActivity.class);
                    intent.putExtra("level", 6);
                    startActivity(intent);
                }

            });


        }


    }
}
