/*
 * Sizes a ventilation unit by testing a flow/pressure point against polygon envelopes for sizes 2
 * to 7, with all inputs and results held in static fields shared by every caller. getInstance must
 * run first, because only its first call builds the envelope Regions, and it reads the option
 * pressure drops once at that time. DoCalculations turns the parameters into result_flow and
 * result_esp according to findMode. GetFirstSizeWithFlow and CheckSizeWithFlow then raise the
 * pressure by 15% or 25%, depending on whether the flow exceeds a size's nominal flow, and check
 * whether that size's Region contains the point. getPDsFromOptions builds data keys from the
 * option fields and sums the pressure drops it gets from DataSingleton.
 */
package eu.cytario.airdesign;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;

public class CalcSingleton {

    private static CalcSingleton instance=null;
    protected CalcSingleton()
    {
    }
    /**
     * Builds all six envelopes only when no instance exists yet, so the size 2 envelope keeps the
     * option drops set at that moment; later option changes do not rebuild it.
     */
    public static CalcSingleton getInstance()
    {
        if(instance == null)
        {
            instance = new CalcSingleton();

            CreateSize2Data();
            CreateSize3Data();
            CreateSize4Data();
            CreateSize5Data();
            CreateSize6Data();
            CreateSize7Data();
        }
        return instance;
    }

    public static  int cliver;

    /**
     * Both become param_size in findMode 3, and ResetParams sets both to -1.
     */
    public static  int machine_size_suggested;
    public static  int machine_size_selected;

    /**
     * 1 derives flow and pressure from population and surface, 2 takes param_flow and param_esp as
     * given, and 3 takes param_size as the chosen size; any other value makes DoCalculations
     * return -1.
     */
    public static  int findMode;
    /**
     * 1 picks the smart data keys and the 2300 nominal flow for size 6; 2 and 3 both pick the pro
     * keys.
     */
    public static  int param_controller;
    /**
     * Used only in findMode 1, where population times 37.8 and surface times 5.04 give the two
     * flow demands, and surface also sets the pressure.
     */
    public static  int param_population;
    public static  int param_surface;
    /**
     * Appended to the size-dependent data keys and returned as the selection in findMode 3.
     */
    public static  int param_size;
    public static  int param_flow;
    public static  int param_esp;
    /**
     * Option codes: 0 means not selected, and each positive code picks a key part in
     * getPDsFromOptions.
     */
    public static  int param_option_1 = 0;
    public static  int param_option_2 = 0;
    public static  int param_option_3 = 0;
    public static  int param_option_4 = 0;
    /**
     * Each of these flags adds its entry's pressure drop only when it is exactly 1.
     */
    public static  int param_option_5_1 = 0;
    public static  int param_option_5_2 = 0;
    public static  int param_option_5_3 = 0;
    public static  int param_option_5_4 = 0;
    public static  int param_option_5_5 = 0;
    public static  int param_option_5_6 = 0;
    public static  int param_option_5_7 = 0;
    public static  float nominal_esp = 100.f;

    /**
     * Outputs of DoCalculations in modes 1 and 2, used as the x (flow) and y (pressure) of the
     * test point; ResetParams sets both to -1.
     */
    public static  float result_flow;
    public static  float result_esp;

    /**
     * Returns the smallest size from 2 to 7 whose envelope contains the point, or 0 when none
     * does. It returns -1 for an unknown findMode, and in findMode 3 a positive selected size is
     * returned directly.
     */
    public static  int GetFirstSizeWithFlow ()
    {
        int do_calc = DoCalculations();

        if(do_calc > 0){
            return do_calc;
        }
        if (do_calc < 0){
            return -1;
        }


        // x is the flow truncated to int; y is recomputed before each size because the margin
        // depends on that size's nominal flow.
        Point tp = new Point();

        tp.x = (int)CalcSingleton.result_flow;

        // Above the nominal flow of a size a larger pressure margin is applied
        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(2))
            tp.y = (int)(CalcSingleton.result_esp*1.25f+ getTotal_dp());
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f+ getTotal_dp());

        // Example in findMode 1 with population 10, surface 50 and no option drops: flow is 378
        // and pressure 184.805. Since 378 exceeds 300, y = (int)(184.805*1.25) = 231. The size 2
        // upper edge at flow 378 lies near 299, so (378, 231) is inside and 2 is returned.
        if(size2region.contains(tp.x, tp.y)){
            return 2;
        }

        // Sizes are tried in ascending order, so a point that lies inside several envelopes yields
        // the smallest of them.
        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(3))
            tp.y = (int)(CalcSingleton.result_esp*1.25f+ getTotal_dp());
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f+ getTotal_dp());

        if(size3region.contains(tp.x, tp.y)){
            return 3;
        }

        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(4))
            tp.y = (int)(CalcSingleton.result_esp*1.25f+ getTotal_dp());
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f+ getTotal_dp());

        if(size4region.contains(tp.x, tp.y)){
            return 4;
        }

        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(5))
            tp.y = (int)(CalcSingleton.result_esp*1.25f+ getTotal_dp());
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f+ getTotal_dp());

        if(size5region.contains(tp.x, tp.y)){
            return 5;
        }

        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(6))
            tp.y = (int)(CalcSingleton.result_esp*1.25f+ getTotal_dp());
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f+ getTotal_dp());

        if(size6region.contains(tp.x, tp.y)){
            return 6;
        }

        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(7))
            tp.y = (int)(CalcSingleton.result_esp*1.25f+ getTotal_dp());
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f+ getTotal_dp());

        if(size7region.contains(tp.x, tp.y)){
            return 7;
        }

        // No envelope holds the point, so no size fits.
        return 0;

    }

    private static float getTotal_dp() {

        return 0;

    }

    // Sums the pressure drops of the selected options from the unit data
    private static  float getPDsFromOptions()
    {
        DataSingleton.getInstance();

        // Each selected option adds the pd of its data entry. A missing entry adds nothing, and so
        // does a pd that does not parse as a float, because the exception is swallowed.
        float total_dp = 0;
        String model_key = "";
        if(  param_option_1 > 0) {
            // Controllers 2 and 3 share the pro prefix. The option part and the size are appended
            // directly, so controller 1 with option 1 at size 4 gives the key xxx_smarthc_4.
            if( param_controller == 1 ) model_key = "xxx_smart";
            if( param_controller == 2 ) model_key = "xxx_pro";
            if( param_controller == 3 ) model_key = "xxx_pro";

            if( param_option_1 ==  1) model_key = model_key + "hc_";
            if( param_option_1 ==  2) model_key = model_key + "preele_";
            model_key =  model_key + param_size;

            ModularLDataStructure mods = DataSingleton.GetDataByKey(model_key);

            if(mods != null) {
                try {
                    total_dp = total_dp + Float.parseFloat(mods.pd);
                } catch (Exception e) {

                }
            }
        }else{
            model_key = "";
        }

        if( param_option_2 > 0) {

            if( param_controller == 1 ) model_key = "xxx_smart";
            if( param_controller == 2 ) model_key = "xxx_pro";
            if( param_controller == 3 ) model_key = "xxx_pro";

            // Codes 1 and 3 both look up the postcc entry here, and code 4 reuses the hc part.
            if( param_option_2 ==  1) model_key = model_key + "postcc_";
            if( param_option_2 ==  2) model_key = model_key + "postele_";
            if( param_option_2 ==  3) model_key = model_key + "postcc_";
            if( param_option_2 ==  4) model_key = model_key + "hc_";
            model_key =  model_key + param_size;

            ModularLDataStructure mods = DataSingleton.GetDataByKey(model_key);
            if(mods != null) {
                try {
                    total_dp = total_dp + Float.parseFloat(mods.pd);
                } catch (Exception e) {

                }
            }

            // Code 3 adds a second lookup, for the postele entry, so its drop is the sum of both
            // entries.
            if( param_option_2 ==  3) {

                if( param_controller == 1 ) model_key = "xxx_smart";
                if( param_controller == 2 ) model_key = "xxx_pro";
                if( param_controller == 3 ) model_key = "xxx_pro";

                if( param_option_2 ==  1) model_key = model_key + "postcc_";
                if( param_option_2 ==  2) model_key = model_key + "postele_";
                if( param_option_2 ==  3) model_key = model_key + "postele_";
                if( param_option_2 ==  4) model_key = model_key + "hc_";
                model_key =  model_key + param_size;

                ModularLDataStructure mods2 = DataSingleton.GetDataByKey(model_key);

                if(mods2 != null) {
                    try {
                        total_dp = total_dp + Float.parseFloat(mods2.pd);
                    } catch (Exception e) {

                    }
                }
            }
        }

        if( param_option_3 > 0){

            // Option 3 and 4 keys do not depend on the controller; for example, option 3 code 2 at
            // size 5 gives xxx_m5_5.
            if( param_option_3 == 1 ) model_key = "xxx_f9_";
            if( param_option_3 == 2 ) model_key = "xxx_m5_";
            if( param_option_3 == 3 ) model_key = "xxx_g4_";

            model_key = model_key + param_size;

            ModularLDataStructure mods = DataSingleton.GetDataByKey(model_key);

            if(mods != null) {
                try {
                    total_dp = total_dp + Float.parseFloat(mods.pd);
                } catch (Exception e) {

                }
            }
        }

        if( param_option_4 > 0) {

            if( param_option_4 == 1 ) model_key = "xxx_f7_";
            if( param_option_4 == 2 ) model_key = "xxx_f9_";
            if( param_option_4 == 3 ) model_key = "xxx_g4_";

            model_key = model_key + param_size;

            ModularLDataStructure mods = DataSingleton.GetDataByKey(model_key);

            if(mods != null) {
                try {
                    total_dp = total_dp + Float.parseFloat(mods.pd);
                } catch (Exception e) {

                }
            }
        }

        if( param_option_5_1 == 1) {

            // Only the rcc and rail keys carry the size; the temp, bacnet, modbus, room and modpol
            // keys are fixed strings.
            model_key = "xxx_rcc_" + param_size;

            ModularLDataStructure mods = DataSingleton.GetDataByKey(model_key);

            if(mods != null) {
                try {
                    total_dp = total_dp + Float.parseFloat(mods.pd);
                } catch (Exception e) {

                }
            }
        }

        if( param_option_5_2 == 1) {

            model_key = "xxx_temp";

            ModularLDataStructure mods = DataSingleton.GetDataByKey(model_key);

            if(mods != null) {
                try {
                    total_dp = total_dp + Float.parseFloat(mods.pd);
                } catch (Exception e) {

                }
            }
        }

        if( param_option_5_3 == 1) {

            model_key = "xxx_bacnet";

            ModularLDataStructure mods = DataSingleton.GetDataByKey(model_key);

            if(mods != null) {
                try {
                    total_dp = total_dp + Float.parseFloat(mods.pd);
                } catch (Exception e) {

                }
            }
        }

        if( param_option_5_4 == 1) {

            model_key = "xxx_modbus";

            ModularLDataStructure mods = DataSingleton.GetDataByKey(model_key);

            if(mods != null) {
                try {
                    total_dp = total_dp + Float.parseFloat(mods.pd);
                } catch (Exception e) {

                }
            }
        }

        if( param_option_5_5 == 1) {

            model_key = "xxx_room";

            ModularLDataStructure mods = DataSingleton.GetDataByKey(model_key);

            if(mods != null) {
                try {
                    total_dp = total_dp + Float.parseFloat(mods.pd);
                } catch (Exception e) {

                }
            }
        }

        if( param_option_5_6 == 1) {

            model_key = "xxx_modpol";

            ModularLDataStructure mods = DataSingleton.GetDataByKey(model_key);

            if(mods != null) {
                try {
                    total_dp = total_dp + Float.parseFloat(mods.pd);
                } catch (Exception e) {

                }
            }
        }

        if( param_option_5_7 == 1) {

            model_key = "xxx_rail_" + param_size;

            ModularLDataStructure mods = DataSingleton.GetDataByKey(model_key);

            if(mods != null) {
                try {
                    total_dp = total_dp + Float.parseFloat(mods.pd);
                } catch (Exception e) {

                }
            }
        }

        return total_dp;

    }

    // Operating envelopes (flow vs. pressure) of each unit size
    private static Path size2path = null;
    /**
     * x is flow and y is pressure, on the same scale as result_flow and result_esp, and contains
     * is called with the truncated point.
     */
    private static Region size2region = null;
    private static Path size3path = null;
    private static Region size3region = null;
    private static Path size4path = null;
    private static Region size4region = null;
    private static Path size5path = null;
    private static Region size5region = null;
    private static Path size6path = null;
    private static Region size6region = null;
    private static Path size7path = null;
    private static Region size7region = null;


    /**
     * Traces the envelope up the minimum-flow edge from the x axis, then along the falling
     * maximum-pressure curve and down the maximum-flow edge, and closes it back along the x axis.
     */
    private static void CreateSize2Data()
    {
        // Only this envelope is shifted by the option drops. Every point moves down by dp, so with
        // dp = 50 the corner (150, 530) becomes (150, 480).
        float dp = getPDsFromOptions();
        size2path = new Path();
        size2path.moveTo(150, 0 - dp);
        size2path.lineTo(150, 530 - dp);
        size2path.lineTo(200, 500 - dp);
        size2path.lineTo(250, 450 - dp);
        size2path.lineTo(300, 400 - dp);
        size2path.lineTo(350, 335 - dp);
        size2path.lineTo(400, 270 - dp);
        size2path.lineTo(425, 228 - dp);
        size2path.lineTo(450, 185 - dp);
        size2path.lineTo(500, 100 - dp);
        size2path.lineTo(520, 65 - dp);
        size2path.lineTo(540, 30 - dp);
        size2path.lineTo(540, 0 - dp);
        size2path.close();
        RectF size2rect = new RectF();
        // The bounds serve as the clip for setPath, which keeps only the part of the path inside
        // the clip; a clip that covers the whole outline keeps all of it.
        size2path.computeBounds(size2rect, true);
        size2region = new Region();
        size2region.setPath(size2path, new Region((int)size2rect.left, (int)size2rect.top, (int)size2rect.right, (int)size2rect.bottom));
    }
    private static void CreateSize3Data()
    {
        size3path = new Path();
        size3path.moveTo(400, 0);
        // Unlike the other envelopes, the lower left corner is cut away: the outline rises from
        // (400,0) to (400,75) and then runs left to (270,110). At flow 300, for example, the
        // pressure must be at least 100 for the point to be inside.
        size3path.lineTo(400, 75);
        size3path.lineTo(300, 100);
        size3path.lineTo(270, 110);
        size3path.lineTo(270, 580);
        size3path.lineTo(300, 570);
        size3path.lineTo(400, 540);
        size3path.lineTo(500, 500);
        size3path.lineTo(600, 450);
        size3path.lineTo(700, 385);
        size3path.lineTo(750, 353);
        size3path.lineTo(800, 320);
        size3path.lineTo(900, 240);
        size3path.lineTo(950, 202);
        size3path.lineTo(1000, 165);
        size3path.lineTo(1080, 100);
        size3path.lineTo(1150, 30);
        size3path.lineTo(1150, 0);
        size3path.close();
        RectF size3rect = new RectF();
        size3path.computeBounds(size3rect, true);
        size3region = new Region();
        size3region.setPath(size3path, new Region((int)size3rect.left, (int)size3rect.top, (int)size3rect.right, (int)size3rect.bottom));
    }
    private static void CreateSize4Data()
    {
        size4path = new Path();
        size4path.moveTo(600, 0);
        size4path.lineTo(600, 590);
        size4path.lineTo(750, 520);
        size4path.lineTo(925, 420);
        size4path.lineTo(1100, 320);
        size4path.lineTo(1200, 250);
        size4path.lineTo(1250, 210);
        size4path.lineTo(1300, 170);
        size4path.lineTo(1380, 100);
        size4path.lineTo(1430, 52);
        size4path.lineTo(1450, 30);
        size4path.lineTo(1450, 0);
        size4path.close();
        RectF size4rect = new RectF();
        size4path.computeBounds(size4rect, true);
        size4region = new Region();
        size4region.setPath(size4path, new Region((int)size4rect.left, (int)size4rect.top, (int)size4rect.right, (int)size4rect.bottom));
    }
    private static void CreateSize5Data()
    {
        size5path = new Path();
        size5path.moveTo(600, 0);
        size5path.lineTo(600, 550);
        size5path.lineTo(750, 510);
        size5path.lineTo(900, 460);
        size5path.lineTo(1000, 430);
        size5path.lineTo(1200, 378);
        size5path.lineTo(1400, 305);
        size5path.lineTo(1450, 285);
        size5path.lineTo(1500, 265);
        size5path.lineTo(1600, 225);
        size5path.lineTo(1700, 180);
        size5path.lineTo(1770, 140);
        size5path.lineTo(1840, 100);
        size5path.lineTo(1950, 30);
        size5path.lineTo(1950, 0);
        size5path.close();
        RectF size5rect = new RectF();
        size5path.computeBounds(size5rect, true);
        size5region = new Region();
        size5region.setPath(size5path, new Region((int)size5rect.left, (int)size5rect.top, (int)size5rect.right, (int)size5rect.bottom));
    }
    private static void CreateSize6Data()
    {
        size6path = new Path();
        size6path.moveTo(1000, 0);
        size6path.lineTo(1000, 610);
        size6path.lineTo(1500, 506);
        size6path.lineTo(1750, 428);
        size6path.lineTo(2000, 350);
        size6path.lineTo(2125, 305);
        size6path.lineTo(2250, 255);
        size6path.lineTo(2500, 160);
        size6path.lineTo(2650, 100);
        size6path.lineTo(2750, 30);
        size6path.lineTo(2750, 0);
        size6path.close();
        RectF size6rect = new RectF();
        size6path.computeBounds(size6rect, true);
        size6region = new Region();
        size6region.setPath(size6path, new Region((int)size6rect.left, (int)size6rect.top, (int)size6rect.right, (int)size6rect.bottom));
    }
    private static void CreateSize7Data()
    {
        size7path = new Path();
        // The last point lies on the x axis at flow 3740, so this outline has no vertical right
        // edge.
        size7path.moveTo(1100, 0);
        size7path.lineTo(1100, 540);
        size7path.lineTo(1500, 490);
        size7path.lineTo(2000, 410);
        size7path.lineTo(2250, 370);
        size7path.lineTo(2500, 320);
        size7path.lineTo(2750, 265);
        size7path.lineTo(3000, 210);
        size7path.lineTo(3100, 185);
        size7path.lineTo(3420, 100);
        size7path.lineTo(3650, 30);
        size7path.lineTo(3740, 0);
        size7path.close();
        RectF size7rect = new RectF();
        size7path.computeBounds(size7rect, true);
        size7region = new Region();
        size7region.setPath(size7path, new Region((int)size7rect.left, (int)size7rect.top, (int)size7rect.right, (int)size7rect.bottom));
    }

    /**
     * Returns 0 after setting result_flow and result_esp in modes 1 and 2. Mode 3 returns
     * param_size and leaves the results untouched, and any other mode returns -1.
     */
    private static int DoCalculations()
    {
        if(findMode == 1)
        {
             // Required flow is the larger of the per-person and per-surface demand
             float populationFlow = CalcSingleton.param_population*37.8f;
             // With population 10 and surface 50 the demands are 378 against 252, so the flow is
             // 378.
             float surfaceFlow = CalcSingleton.param_surface*5.04f;
             result_flow  = populationFlow >= surfaceFlow ? populationFlow : surfaceFlow;
             // Pressure grows linearly with surface from a base of 181.62, so surface 50 gives
             // 0.0637*50 + 181.62 = 184.805; population has no effect.
             result_esp = (0.0637f*CalcSingleton.param_surface) + (181.62f);
        }
        else if  (findMode == 2)
        {
            result_flow = CalcSingleton.param_flow;
            result_esp = CalcSingleton.param_esp;
        }
        else if  (findMode == 3)
        {
            // The value is also returned, so GetFirstSizeWithFlow hands back a positive size
            // without any envelope test.
            machine_size_suggested =
                    machine_size_selected = CalcSingleton.param_size ;
            return machine_size_selected;
        }
        else{
            return -1;
        }
        return 0;
    }

    /**
     * Sizes outside 2 to 7 get 0, so any positive flow counts as above nominal for them.
     */
    public static float NominalFlow(int size){
        if(size == 2) return 300.f;
        if(size == 3) return 600.f;
        if(size == 4) return 1200.f;
        if(size == 5) return 1500.f;
        if(size == 6) {
            // With controller 1, size 6 switches to the larger margin above 2300 instead of 2500.
            if(param_controller == 1) return 2300.f;
            return 2500.f;
        }
        if(size == 7) return 3000.f;
        return 0.f;
    }

    /**
     * Tests one given size with the same margins as GetFirstSizeWithFlow but without getTotal_dp.
     * It returns false for a size outside 2 to 7, an unknown findMode, or a point outside that
     * size's envelope.
     */
    public boolean CheckSizeWithFlow(int size)
    {
        if(size<2 || size >7) return false;

        // In findMode 3 the stored results from an earlier mode 1 or 2 run are tested, since
        // DoCalculations leaves them unchanged there.
        if(DoCalculations() < 0) return  false;


        Point tp = new Point();

        tp.x = (int)CalcSingleton.result_flow;

        // y is recomputed before every size, although only the test whose size matches the
        // argument can return true.
        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(2))
            tp.y = (int)(CalcSingleton.result_esp*1.25f);
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f);

        if(size == 2 && size2region.contains(tp.x, tp.y))
            return true;

        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(3))
            tp.y = (int)(CalcSingleton.result_esp*1.25f);
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f);

        if(size == 3 && size3region.contains(tp.x, tp.y))
            return true;

        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(4))
            tp.y = (int)(CalcSingleton.result_esp*1.25f);
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f);

        if(size == 4 && size4region.contains(tp.x, tp.y))
            return true;

        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(5))
            tp.y = (int)(CalcSingleton.result_esp*1.25f);
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f);

        if(size == 5 && size5region.contains(tp.x, tp.y))
            return true;

        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(6))
            tp.y = (int)(CalcSingleton.result_esp*1.25f);
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f);

        if(size == 6 && size6region.contains(tp.x, tp.y))
            return true;

        if(CalcSingleton.result_flow > CalcSingleton.NominalFlow(7))
            tp.y = (int)(CalcSingleton.result_esp*1.25f);
        else
            tp.y = (int)(CalcSingleton.result_esp*1.15f);

        if(size == 7 && size7region.contains(tp.x, tp.y))
            return true;

        return false;
    }

    /**
     * Population, surface, flow and find mode keep their previous values.
     */
    public static void ResetParams()
    {
        // -1 marks that no size and no result exist yet; param_size and param_esp are kept as
        // well.
        machine_size_suggested = -1;
        machine_size_selected = -1;
        result_flow = -1.f;
        result_esp = -1.f;
        // Controller 1 selects the smart keys and the 2300 nominal flow for size 6.
        param_controller = 1;
        param_option_1 = 0;
        param_option_2 = 0;
        param_option_3 = 0;
        param_option_4 = 0;
        param_option_5_1 = 0;
        param_option_5_2 = 0;
        param_option_5_3 = 0;
        param_option_5_4 = 0;
        param_option_5_5 = 0;
        param_option_5_6 = 0;
        param_option_5_7 = 0;
    }



}
