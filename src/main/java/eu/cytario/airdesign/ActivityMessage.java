/*
 * Only displays the activity_message layout; the landing screen opens it once its fixed expiry
 * date has passed.
 */
package eu.cytario.airdesign;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class ActivityMessage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }
}
