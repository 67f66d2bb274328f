/*
 * One data entry filled by Gson, with every value kept as a string; CalcSingleton parses pd as a
 * float when summing pressure drops.
 */
package eu.cytario.airdesign;

public class ModularLDataStructure {

    public String key;
    public  String pn;
    public  String description;
    public  String pd;
    public  String price;

    public ModularLDataStructure(String key,String pn,String description,String pd,String price){
        this.key = key;
        this.pn = pn;
        this.description = description;
        this.pd = pd;
        this.price = price;
    }

    /**
     * Lets Gson create an entry before it sets the fields.
     */
    public  ModularLDataStructure(){

    }
}
