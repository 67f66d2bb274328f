/*
 * Shows an about screen whose text joins a fixed title with the client version number read from
 * the shared CalcSingleton instance, and goes back to the previous screen when the home button is
 * tapped.
 */
package eu.cytario.airdesign;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

public class ActivityAbout extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        //Application version number
        TextView tv_version=findViewById(R.id.AboutLine1);
        // The landing screen sets cliver to 2, so the text shows Ver.2a.
        CalcSingleton calc = CalcSingleton.getInstance();
        String version_str = "Example Climate Company\n\n" +
                "Air Design\nVer." + Integer.toString(calc.cliver) +
                "a\n\nhttp://app.vendor.example";
        tv_version.setText(version_str);
    }

    /**
     * Back to home screen
     */
    public void HomeMenuClick(View view) {
        super.onBackPressed();
    }
}
