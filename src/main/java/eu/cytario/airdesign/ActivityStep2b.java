/*
 * Lets the user pick one of three controller types and then a set of option values, stores every
 * choice in fields of the shared calc object, and sends the user back to one of three earlier
 * screens or on to ActivityStep3. The three controller handlers all go through SetStep2bBtn. It
 * repaints the controller buttons and panel image, then calls ConfigureButtons to enable or
 * disable option buttons and zero every option, and only then records the controller. Each option
 * tap goes through SelectOption, which updates one field and repaints the whole grid through
 * SetMenuItemsColor, so the grid colours follow the stored values rather than the tapped view.
 * Because onCreate runs SetStep2bBtn with the stored controller, opening this screen also clears
 * any options stored earlier.
 */
package eu.cytario.airdesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class ActivityStep2b extends AppCompatActivity {
    /**
     * Target of every option read and write on this screen; CalcSingleton.param_controller and
     * findMode are read through the class name instead.
     */
    CalcSingleton calc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step2b);
        // Restores the controller highlight from the stored value; this also runs
        // ConfigureButtons, so option values stored earlier are reset to 0 each time the screen is
        // created.
        SetStep2bBtn(CalcSingleton.param_controller);
    }

    DataSingleton dataSingleton;

    public void Step2MenuClick(View view) {
    }
    public void Step2bPrevClick(View view) {
        Intent Step2b_Prev;
        // findMode picks the earlier screen to return to: 1 goes to ActivityStep1a, 2 to
        // ActivityStep1b, and any other value, including 0 or a negative one, to ActivityStep1c.
        if (CalcSingleton.findMode == 1) {
            Step2b_Prev = new Intent(this, ActivityStep1a.class);
        } else if (CalcSingleton.findMode == 2) {
            Step2b_Prev = new Intent(this, ActivityStep1b.class);
        } else {
            Step2b_Prev = new Intent(this, ActivityStep1c.class);
        }
        // CLEAR_TOP brings an existing instance of the target screen to the front and finishes the
        // screens stacked above it, so going back does not pile up new copies.
        Step2b_Prev.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(Step2b_Prev);
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same findMode choice; passing null works because
        // Step2bPrevClick never reads its view.
        Step2bPrevClick(null);
    }

    public void Step2bNextClick(View view) {
        // Opened without flags, so this screen stays below ActivityStep3 on the back stack.
        Intent Step2b_next = new Intent(getApplicationContext(), ActivityStep3.class);
        startActivity(Step2b_next);
    }

    /**
     * Repaints every option button from the stored values. It first paints all of them white, then
     * highlights the button matching each single-choice group and each option 5 toggle that equals
     * 1. A group value outside its listed range, for example param_option_2 of 5, leaves that
     * whole group white. Option 5 has no value_0 button, so its toggles are numbered from 1.
     */
    private void SetMenuItemsColor() {

        findViewById(R.id.option_1_value_0).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_1_value_1).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_1_value_2).setBackgroundResource(R.color.colorWhite);

        findViewById(R.id.option_2_value_0).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_2_value_1).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_2_value_2).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_2_value_3).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_2_value_4).setBackgroundResource(R.color.colorWhite);

        findViewById(R.id.option_3_value_0).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_3_value_1).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_3_value_2).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_3_value_3).setBackgroundResource(R.color.colorWhite);

        findViewById(R.id.option_4_value_0).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_4_value_1).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_4_value_2).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_4_value_3).setBackgroundResource(R.color.colorWhite);

        findViewById(R.id.option_5_value_1).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_5_value_2).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_5_value_3).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_5_value_4).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_5_value_5).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_5_value_6).setBackgroundResource(R.color.colorWhite);
        findViewById(R.id.option_5_value_7).setBackgroundResource(R.color.colorWhite);

        if (calc.param_option_1 == 0 ) findViewById(R.id.option_1_value_0).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_1 == 1 ) findViewById(R.id.option_1_value_1).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_1 == 2 ) findViewById(R.id.option_1_value_2).setBackgroundResource(R.color.colorBlueDaikinDark);

        if (calc.param_option_2 == 0) findViewById(R.id.option_2_value_0).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_2 == 1) findViewById(R.id.option_2_value_1).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_2 == 2) findViewById(R.id.option_2_value_2).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_2 == 3) findViewById(R.id.option_2_value_3).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_2 == 4) findViewById(R.id.option_2_value_4).setBackgroundResource(R.color.colorBlueDaikinDark);

        if (calc.param_option_3 == 0) findViewById(R.id.option_3_value_0).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_3 == 1) findViewById(R.id.option_3_value_1).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_3 == 2) findViewById(R.id.option_3_value_2).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_3 == 3) findViewById(R.id.option_3_value_3).setBackgroundResource(R.color.colorBlueDaikinDark);

        if (calc.param_option_4 == 0) findViewById(R.id.option_4_value_0).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_4 == 1) findViewById(R.id.option_4_value_1).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_4 == 2) findViewById(R.id.option_4_value_2).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_4 == 3) findViewById(R.id.option_4_value_3).setBackgroundResource(R.color.colorBlueDaikinDark);

        // Option 5 buttons are independent toggles, so several of them can be highlighted at the
        // same time.
        if (calc.param_option_5_1 == 1) findViewById(R.id.option_5_value_1).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_5_2 == 1) findViewById(R.id.option_5_value_2).setBackgroundResource(R.color.colorBlueDaikinLight);
        if (calc.param_option_5_3 == 1) findViewById(R.id.option_5_value_3).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_5_4 == 1) findViewById(R.id.option_5_value_4).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_5_5 == 1) findViewById(R.id.option_5_value_5).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_5_6 == 1) findViewById(R.id.option_5_value_6).setBackgroundResource(R.color.colorBlueDaikinDark);
        if (calc.param_option_5_7 == 1) findViewById(R.id.option_5_value_7).setBackgroundResource(R.color.colorBlueDaikinDark);

        // Label shows how many of options 1 and 2 are active
        Button option_5_2 = findViewById(R.id.option_5_value_2);
        // Worked values: option 1 = 2 and option 2 = 0 give se 1, so the text ends in (1x). Option
        // 1 = 0 and option 2 = 3 also give 1, and both above 0 give 2. When both are 0 or below,
        // the plain text is kept with no count.
        if (calc.param_option_1 <= 0 && calc.param_option_2 <= 0) {
            option_5_2.setText(getString(R.string.option_5_value_2));
        } else {
            int se = 1;
            if (calc.param_option_1 <= 0) {
                se = 0;
            }
            if (calc.param_option_2 > 0) {
                se++;
            }
            option_5_2.setText(getString(R.string.option_5_value_2) + "(" + se + "x)");
        }
    }

    /**
     * Handles a tap on any option button by its view id. Groups 1 to 4 store the tapped value,
     * while each option 5 button flips its field between 0 and 1, and any nonzero value becomes 0.
     * An id that is not listed changes nothing but still triggers the repaint.
     */
    public void SelectOption(View view) {
        int menu_id = view.getId();
        switch (menu_id) {
            case R.id.option_1_value_0:
                // Choosing a value in group 1 or 2 also sets the option 5_2 toggle: 0 clears it
                // and any other value sets it, whatever the other group holds. So picking 0 in
                // group 1 clears it even when group 2 is above 0.
                calc.param_option_1 = 0;
                calc.param_option_5_2 = 0;
                break;
            case R.id.option_1_value_1:
                calc.param_option_1 = 1;
                calc.param_option_5_2 = 1;
                break;
            case R.id.option_1_value_2:
                calc.param_option_1 = 2;
                calc.param_option_5_2 = 1;
                break;
            case R.id.option_2_value_0:
                calc.param_option_2 = 0;
                calc.param_option_5_2 = 0;
                break;
            case R.id.option_2_value_1:
                calc.param_option_2 = 1;
                calc.param_option_5_2 = 1;
                break;
            case R.id.option_2_value_2:
                calc.param_option_2 = 2;
                calc.param_option_5_2 = 1;
                break;
            case R.id.option_2_value_3:
                calc.param_option_2 = 3;
                calc.param_option_5_2 = 1;
                break;
            case R.id.option_2_value_4:
                calc.param_option_2 = 4;
                calc.param_option_5_2 = 1;
                break;
            case R.id.option_3_value_0:
                calc.param_option_3 = 0;
                break;
            case R.id.option_3_value_1:
                calc.param_option_3 = 1;
                break;
            case R.id.option_3_value_2:
                calc.param_option_3 = 2;
                break;
            case R.id.option_3_value_3:
                calc.param_option_3 = 3;
                break;
            case R.id.option_4_value_0:
                calc.param_option_4 = 0;
                break;
            case R.id.option_4_value_1:
                calc.param_option_4 = 1;
                break;
            case R.id.option_4_value_2:
                calc.param_option_4 = 2;
                break;
            case R.id.option_4_value_3:
                calc.param_option_4 = 3;
                break;
            case R.id.option_5_value_1:
                calc.param_option_5_1 = calc.param_option_5_1 == 0 ? 1 : 0;
                break;
            case R.id.option_5_value_2:
                calc.param_option_5_2 = calc.param_option_5_2 == 0 ? 1 : 0;
                break;
            case R.id.option_5_value_3:
                calc.param_option_5_3 = calc.param_option_5_3 == 0 ? 1 : 0;
                break;
            case R.id.option_5_value_4:
                calc.param_option_5_4 = calc.param_option_5_4 == 0 ? 1 : 0;
                break;
            case R.id.option_5_value_5:
                calc.param_option_5_5 = calc.param_option_5_5 == 0 ? 1 : 0;
                break;
            case R.id.option_5_value_6:
                calc.param_option_5_6 = calc.param_option_5_6 == 0 ? 1 : 0;
                break;
            case R.id.option_5_value_7:
                calc.param_option_5_7 = calc.param_option_5_7 == 0 ? 1 : 0;
                break;
        }
        SetMenuItemsColor();
    }

    /**
     * Sets which option buttons are usable for a controller value, then zeroes every option field
     * and repaints. Value 1 disables option 1 value 1, option 2 values 1 to 4 and option 5 values
     * 3 to 6. Any value above 1 enables them again, and 0 or below leaves the enabled states as
     * they were. Options 3 and 4 and option 5 values 1, 2 and 7 are never enabled or disabled
     * here.
     */
    private void ConfigureButtons(int param_controller) {

        if (param_controller == 1) {
            findViewById(R.id.option_1_value_0).setEnabled(true);
            findViewById(R.id.option_1_value_1).setEnabled(false);
            findViewById(R.id.option_1_value_2).setEnabled(true);

            findViewById(R.id.option_2_value_0).setEnabled(true);
            findViewById(R.id.option_2_value_1).setEnabled(false);
            findViewById(R.id.option_2_value_2).setEnabled(false);
            findViewById(R.id.option_2_value_3).setEnabled(false);
            findViewById(R.id.option_2_value_4).setEnabled(false);
            findViewById(R.id.option_5_value_3).setEnabled(false);
            findViewById(R.id.option_5_value_4).setEnabled(false);
            findViewById(R.id.option_5_value_5).setEnabled(false);
            findViewById(R.id.option_5_value_6).setEnabled(false);
        } else if (param_controller > 1) {
            findViewById(R.id.option_1_value_0).setEnabled(true);
            findViewById(R.id.option_1_value_1).setEnabled(true);
            findViewById(R.id.option_1_value_2).setEnabled(true);
            findViewById(R.id.option_2_value_0).setEnabled(true);
            findViewById(R.id.option_2_value_1).setEnabled(true);
            findViewById(R.id.option_2_value_2).setEnabled(true);
            findViewById(R.id.option_2_value_3).setEnabled(true);
            findViewById(R.id.option_2_value_4).setEnabled(true);
            findViewById(R.id.option_5_value_3).setEnabled(true);
            findViewById(R.id.option_5_value_4).setEnabled(true);
            findViewById(R.id.option_5_value_5).setEnabled(true);
            findViewById(R.id.option_5_value_6).setEnabled(true);
        }
        // Every controller change, even reselecting the same controller, discards all option
        // choices, so no option stays selected on a button that value 1 has just disabled.
        calc.param_option_1 = 0;
        calc.param_option_2 = 0;
        calc.param_option_3 = 0;
        calc.param_option_4 = 0;
        calc.param_option_5_1 = 0;
        calc.param_option_5_2 = 0;
        calc.param_option_5_3 = 0;
        calc.param_option_5_4 = 0;
        calc.param_option_5_5 = 0;
        calc.param_option_5_6 = 0;
        calc.param_option_5_7 = 0;

        SetMenuItemsColor();
    }

    /**
     * The three controller buttons pass the fixed values 1, 2 and 3 into SetStep2bBtn.
     */
    public void Step2BtnSmart(View view) {
        SetStep2bBtn(1);
    }

    public void Step2BtnPro(View view) {
        SetStep2bBtn(2);
    }

    public void Step2BtnProCoil(View view) {
        SetStep2bBtn(3);
    }

    /**
     * Highlights the chosen controller button, sets the panel image, reconfigures the options and
     * stores the value in calc.param_controller. All three buttons are first reset to a white
     * background with dark text, so only one stays highlighted; a value other than 1, 2 or 3
     * leaves none highlighted.
     */
    private void SetStep2bBtn(int param) {
        Button Step2BtnSmart = findViewById(R.id.Step2BtnSmart);
        Button Step2BtnPro = findViewById(R.id.Step2BtnPro);
        Button StepBtnProCoil = findViewById(R.id.Step2BtnProCoil);
        ImageView Step2ControllerImage = findViewById(R.id.Step2ControllerImage);

        Step2BtnSmart.setBackgroundResource(R.color.colorWhite);
        Step2BtnPro.setBackgroundResource(R.color.colorWhite);
        StepBtnProCoil.setBackgroundResource(R.color.colorWhite);
        Step2BtnSmart.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBlueDaikinDark));
        Step2BtnPro.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBlueDaikinDark));
        StepBtnProCoil.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBlueDaikinDark));

        if (param == 1) {
            Step2BtnSmart.setBackgroundResource(R.color.colorBlueDaikinDark);
            Step2BtnSmart.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
        } else if (param == 2) {
            Step2BtnPro.setBackgroundResource(R.color.colorBlueDaikinDark);
            Step2BtnPro.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
        } else if (param == 3) {
            StepBtnProCoil.setBackgroundResource(R.color.colorBlueDaikinDark);
            StepBtnProCoil.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
        }
        // Only value 1 gets the smart panel image; 2, 3 and any other value show the pro panel
        // image.
        if (param == 1) {
            Step2ControllerImage.setBackgroundResource(R.drawable.pannello_smart_selected);
        } else {
            Step2ControllerImage.setBackgroundResource(R.drawable.pannello_pro_selected);
        }

        // ConfigureButtons works from the argument, not from calc.param_controller, so the stored
        // value is written only after the options have been reset.
        ConfigureButtons(param);
        calc.param_controller = param;
    }
}
