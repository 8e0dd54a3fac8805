/*
 * UI helpers for the game screen: three methods hide whole arrays of answer views with View.GONE,
 * which also frees their layout space, and one capitalises the first character of a string.
 */
package com.zalvaza.hugues.jeude7familles;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class Helper_IHM {
    public void invisibleAnswerPlayerButton(Button[] buttonChoiceJoueur){
        for(Button bouton:buttonChoiceJoueur){
            bouton.setVisibility(View.GONE);
        }

    }
    public void invisibleAnswerFamilyButton(LinearLayout[] buttonChoiceFamily){
        for(LinearLayout layout:buttonChoiceFamily){
            layout.setVisibility(View.GONE);
        }

    }
    public void invisibleAnswerEntityButton(Button[] buttonChoiceEntity){
        for(Button bouton:buttonChoiceEntity){
            bouton.setVisibility(View.GONE);

        }

    }
    /**
     * text must not be empty, since charAt(0) throws on "". replaceFirst treats "." as a regex
     * matching the first character, so "rouge" becomes "Rouge".
     */
    public static String upperFirstChar(String text){
        String firstCharUppercase = (text.charAt(0)+"").toUpperCase();
        text = text.replaceFirst(".",firstCharUppercase);
        return text;

    }
}
