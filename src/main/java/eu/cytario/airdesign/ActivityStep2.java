/*
 * Lets the user choose a controller type, Smart stored as 1 or Pro as 2 in
 * CalcSingleton.param_controller, and swaps the two button images to show the choice. The add-more
 * button animates the selected button before it opens ActivityStep2b, while Next goes straight to
 * ActivityStep3.
 */
package eu.cytario.airdesign;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

public class ActivityStep2 extends AppCompatActivity {

	ImageButton smart,pro;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_step2);

		smart= findViewById(R.id.controllerSmart);
		pro= findViewById(R.id.controllerPro);

		//Default view when opening the screen
		CalcSingleton.param_controller = 1;
	}

	public void controllerSmartClick(View view) {
		smart.setBackgroundResource(R.drawable.pannello_smart_selected);
		pro.setBackgroundResource(R.drawable.pannello_pro);
		CalcSingleton.param_controller=1;
	}
	public void controllerProClick(View view) {
		smart.setBackgroundResource(R.drawable.pannello_smart);
		pro.setBackgroundResource(R.drawable.pannello_pro_selected);
		CalcSingleton.param_controller=2;
	}
	
	public void addMoreButtonClick(View view) {

		int id = R.id.controllerPro;
		// The animated button follows the stored choice: 1 picks the Smart button, any other value
		// picks the Pro button.
		if (CalcSingleton.param_controller == 1) id = R.id.controllerSmart;
		ImageButton btn1 = findViewById(id);
		// With only a target value given, the translation runs from the view's current offset to
		// 260 px right.
		PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("translationX", 260.0f);
		PropertyValuesHolder translateY;
		// The vertical target depends on the button: -70 for Smart and -550 for Pro.
		if (CalcSingleton.param_controller == 1) {
			translateY = PropertyValuesHolder.ofFloat("translationY", -70.0f);
		} else {
			translateY = PropertyValuesHolder.ofFloat("translationY", -550.0f);
		}
		PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.45f);
		PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.45f);
		PropertyValuesHolder fade = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
		ObjectAnimator animation1 = ObjectAnimator.ofPropertyValuesHolder(btn1, translateX, translateY, scaleX, scaleY, fade);
		animation1.setDuration(500);

		animation1.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				Intent intent = new Intent(getApplicationContext(), ActivityStep2b.class);
				startActivity(intent);
			}

			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}
		});
		animation1.start();
	}

	public void Step2PrevClick(View view) {
		super.onBackPressed();
	}
	public void Step2NextClick(View view) {
		startActivity(new Intent(getApplicationContext(),ActivityStep3.class));
	}

	public void Step2MenuClick(View view) {
	}
}
