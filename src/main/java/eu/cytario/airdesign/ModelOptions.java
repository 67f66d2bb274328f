/*
 * Holds one option entry: its type, caption, three Boolean state flags and two int values, all
 * public and set together by the constructor.
 */
package eu.cytario.airdesign;

public class ModelOptions {


    public int Type;
    public String Caption;
    public Boolean Selected;
    public Boolean Enabled;
    public Boolean Fixed;
    public int CoilLeft;
    public int CoilRight;

        /**
         * The Boolean parameters are boxed, so null is accepted and stored as given.
         */
        public ModelOptions(int type, String caption, Boolean selected, Boolean enabled, Boolean fixed, int coilLeft, int coilRight) {

            this.Type = type;
            this.Caption = caption;
            this.Selected = selected;
            this.Enabled = enabled;
            this.Fixed = fixed;
            this.CoilLeft = coilLeft;
            this.CoilRight = coilRight;

        }

}
