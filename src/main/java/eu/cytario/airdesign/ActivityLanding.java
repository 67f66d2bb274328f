package eu.cytario.airdesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Splash screen. It closes on a tap or by itself after 2 seconds; both paths go through
 * CloseLandingActivity.
 */
public class ActivityLanding extends Activity {

    private boolean  alreadyClicked;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);

        //For single click on Landing Screen
        alreadyClicked = false;

        //Client version tracking
        CalcSingleton calc = CalcSingleton.getInstance();
        // The About screen uses this value to build its version text.
        calc.cliver=2;

        //If the used didn't click within 2 seconds, Landing Screen is closed automatically
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passes null because no view triggered the call; the method never reads its view
                // argument.
                CloseLandingActivity(null);
            }}, 2000
        );
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the timer fires must not open the menu afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Open new activity for the main menu
     */
    public void CloseLandingActivity(View view) {


        //Check if 'clock' date has passed away
        SimpleDateFormat sFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date currentdate = Calendar.getInstance().getTime();

        //Define app's expiration date (falls back to the current date if parsing fails)
        Date fixed_date = currentdate;
        try {
            // After this date the app opens only the message screen instead of the menu.
            fixed_date = sFormat.parse("31/12/2039");
        } catch (Exception ignored) {}

        //Check if expired
        Date now = Calendar.getInstance().getTime();
        // Checked on every call, before the alreadyClicked guard.
        if (now.compareTo(fixed_date) > 0) {
            //App expired, show message
            startActivity(new Intent(getApplicationContext(), ActivityMessage.class));
            return;

        }

        //Double-click on Landing Screen will NOT break the system
        if (alreadyClicked) return;
        // Set before the menu opens, so the timer firing after a tap does not open a second menu.
        alreadyClicked = true;

        //Open next Activity
        startActivity(new Intent(getApplicationContext(), ActivityHome.class));
    }
}
