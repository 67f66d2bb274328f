/*
 * Acts as the main menu: each of the three find buttons resets the shared calculation parameters,
 * sets a find mode from 1 to 3 on the CalcSingleton instance and opens the matching first step
 * screen (Step1a, Step1b or Step1c). Back on this screen sends the user to the device home screen
 * instead of the default back behaviour.
 */
package eu.cytario.airdesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class ActivityHome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    public void HomeMenuClick(View view) {
        startActivity(new Intent(getApplicationContext(),ActivityAbout.class));
    }

    public void find1click(View view) {
        CalcSingleton calc = CalcSingleton.getInstance();
        // The reset runs first, so the findMode written on the next line is the value the step
        // screens see.
        CalcSingleton.ResetParams();
        calc.findMode = 1;
        startActivity(new Intent(getApplicationContext(),ActivityStep1a.class));
    }

    public void find2click(View view) {
        CalcSingleton calc = CalcSingleton.getInstance();
        CalcSingleton.ResetParams();
        calc.findMode = 2;
        startActivity(new Intent(getApplicationContext(),ActivityStep1b.class));
    }

    public void find3click(View view) {
        CalcSingleton calc = CalcSingleton.getInstance();
        CalcSingleton.ResetParams();
        calc.findMode = 3;
        startActivity(new Intent(getApplicationContext(),ActivityStep1c.class));
    }


    // To come out of the App, on Home screen
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
