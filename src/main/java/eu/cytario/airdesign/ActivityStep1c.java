/*
 * Lets the user pick a size code from 2 to 7 directly, with one button per size. Each button
 * resets the shared parameters, stores its code as param_size and opens the controller screen.
 * Next never moves on by itself and only reminds the user to pick a size.
 */
package eu.cytario.airdesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

public class ActivityStep1c extends AppCompatActivity {
	CalcSingleton calc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_step1c);
	}
	public void Step1cPrevClick(View view) {
		super.onBackPressed();
	}
	public void Step1cNextClick(View view) {
		//Show toast to select Size
		int duration = Toast.LENGTH_SHORT;
		Toast toast = Toast.makeText(getApplicationContext(),
				"Please select a size", duration);
		toast.show();
	}
	public void Step1cSize2Click(View view) {
		SetSizeAndGoAhead(2);
	}
	public void Step1cSize3Click(View view) {
		SetSizeAndGoAhead(3);
	}
	public void Step1cSize4Click(View view) {
		SetSizeAndGoAhead(4);
	}
	public void Step1cSize5Click(View view) {
		SetSizeAndGoAhead(5);
	}
	public void Step1cSize6Click(View view) {
		SetSizeAndGoAhead(6);
	}
	public void Step1cSize7Click(View view) {
		SetSizeAndGoAhead(7);
	}
	private void SetSizeAndGoAhead(int size_code) {
		// The reset comes first, so the chosen size is written after it and is the value that
		// remains.
		CalcSingleton.ResetParams();
		CalcSingleton.param_size = size_code;
		startActivity(new Intent(getApplicationContext(), ActivityStep2.class));
	}
	public void Step1cMenuClick(View view) {
	}
}
