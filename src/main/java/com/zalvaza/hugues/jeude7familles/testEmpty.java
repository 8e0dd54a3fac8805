/*
 * Activity that only inflates the activity_test_empty layout and adds no behaviour of its own.
 */
package com.zalvaza.hugues.jeude7familles;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class testEmpty extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_empty);

    }

}
