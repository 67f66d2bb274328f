/*
 * Collects surface and population values with plus and minus buttons, keeps a local copy of each
 * and copies every accepted change into the static CalcSingleton parameters. Next asks
 * CalcSingleton for the first size that fits and opens the controller screen only when one is
 * found; otherwise a toast asks the user to change the inputs.
 */
package eu.cytario.airdesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ActivityStep1a extends AppCompatActivity {

	int surface_value;
	int population_value;
	CalcSingleton calc;
	TextView tv12,tv22;
	private View view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_step1a);

		tv12 = findViewById(R.id.textView12);
		tv22 = findViewById(R.id.textView22);

		//Initialize values
		surface_value = 100;
		// The defaults overwrite the shared params each time the screen is created, so it always
		// opens at 100 and 4.
		population_value = 4;

		//Set default parameters
		calc = CalcSingleton.getInstance();
		CalcSingleton.param_surface = surface_value;
		CalcSingleton.param_population = population_value;

		tv12.setText(Integer.toString(CalcSingleton.param_surface));
		tv22.setText(Integer.toString(CalcSingleton.param_population));
	}
	public void Step1aSurfaceMinusClick(View view) {
		// Steps of 10 down from 100 stop at 10; at a limit the value stays the same and is only
		// redisplayed.
		if (surface_value > 10) {
			surface_value=surface_value-10;
			CalcSingleton.param_surface = surface_value;
		}
		tv12.setText(Integer.toString(surface_value));
	}
	public void Step1aSurfacePlusClick(View view) {
		if (surface_value < 600) {
			surface_value=surface_value+10;
			CalcSingleton.param_surface = surface_value;
		}
		tv12.setText(Integer.toString(surface_value));
	}
	public void Step1aPopulationMinusClick(View view) {
		if (population_value > 1) {
			population_value=population_value-1;
			CalcSingleton.param_population = population_value;
		}
		tv22.setText(Integer.toString(population_value));
	}
	public void Step1aPopulationPlusClick(View view) {
		// Population stays within 1 to 50 in steps of 1.
		if (population_value < 50) {
			population_value=population_value+1;
			CalcSingleton.param_population = population_value;
		}
		tv22.setText(Integer.toString(population_value));
	}

	public void Step1aPrevClick(View view) {
		super.onBackPressed();
	}
	public void Step1aNextClick(View view) {
		//Select first available size for the input conditions
		CalcSingleton.ResetParams();
		// A return of 0 means no size matched; the result is stored in the shared params before
		// the check, whether it is 0 or not.
		int param_size = calc.GetFirstSizeWithFlow();
		CalcSingleton.param_size = param_size;
		Log.d("dev","1st size found: " + Integer.toString(param_size));
		if (param_size==0) {
			//No data exists for this case, don't switch
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(getApplicationContext(),"Size not found, try changing input conditions", duration);
			toast.show();
		} else {
			startActivity(new Intent(getApplicationContext(),ActivityStep2.class));
		}
	}

	public void Step1aMenuClick(View view) {
	}
}
