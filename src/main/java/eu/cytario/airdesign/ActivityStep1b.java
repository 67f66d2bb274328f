/*
 * Collects the required flow and ESP values with plus and minus buttons in steps of 50, keeps
 * local copies and copies every accepted change into the static CalcSingleton parameters. Next
 * resets the shared parameters and looks up the first size for the inputs. It then moves on to the
 * controller screen, or shows a toast when the lookup returns 0.
 */
package eu.cytario.airdesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ActivityStep1b extends AppCompatActivity {
	int flow_value;
	int esp_value;
	CalcSingleton calc;
	TextView tv12,tv22;
	private View view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_step1b);

		tv12 = findViewById(R.id.textView12);
		tv22 = findViewById(R.id.textView22);

		//Initialize values
		flow_value = 700;
		// Both defaults overwrite the shared params each time the screen is created, so it always
		// opens at 700 and 100.
		esp_value = 100;

		//Set default parameters
		calc = CalcSingleton.getInstance();
		CalcSingleton.param_flow = flow_value;
		CalcSingleton.param_esp = esp_value;

		tv12.setText(Integer.toString(CalcSingleton.param_flow));
		tv22.setText(Integer.toString(CalcSingleton.param_esp));
	}
	public void Step1bFlowMinusClick(View view) {
		// Minus removes 50 and plus adds 50. Going down from 700 stops at 150 (200 to 150).
		if (flow_value > 150) {
			flow_value=flow_value-50;
			CalcSingleton.param_flow = flow_value;
		}
		tv12.setText(Integer.toString(flow_value));
	}
	public void Step1bFlowPlusClick(View view) {
		// Plus is allowed only below 3700, so the last step up can reach 3700 from 3650.
		if (flow_value < 3700) {
			flow_value=flow_value+50;
			CalcSingleton.param_flow = flow_value;
		}
		tv12.setText(Integer.toString(flow_value));
	}
	public void Step1bESPMinusClick(View view) {
		// ESP moves in steps of 50 from the default 100, so it ranges from 0 to 500; at 0 the
		// minus button only refreshes the text.
		if (esp_value > 0) {
			esp_value=esp_value-50;
			CalcSingleton.param_esp = esp_value;
		}
		tv22.setText(Integer.toString(esp_value));
	}
	public void Step1bESPPlusClick(View view) {
		if (esp_value < 500) {
			esp_value=esp_value+50;
			CalcSingleton.param_esp = esp_value;
		}
		tv22.setText(Integer.toString(esp_value));
	}
	public void Step1bPrevClick(View view) {
		super.onBackPressed();
	}
	public void Step1bNextClick(View view) {
		//Based on flow required (range 150-3700) select first available size
		CalcSingleton.ResetParams();
		// Size 0 means no match: the toast keeps the user on this screen, while any other value
		// leads to ActivityStep2.
		int param_size = calc.GetFirstSizeWithFlow();
		CalcSingleton.param_size = param_size;
		Log.d("DEV",Integer.toString(param_size));
		if (param_size==0) {
			//No data exists for this case, don't switch
			int duration = Toast.LENGTH_SHORT;
			Toast toast = Toast.makeText(getApplicationContext(),"Size not found, try changing input conditions", duration);
			toast.show();
		} else {
			startActivity(new Intent(getApplicationContext(),ActivityStep2.class));
		}
	}

	public void Step1bMenuClick(View view) {
	}
}
