/*
 * Gson target for the data resource, holding every entry in one list.
 */
package eu.cytario.airdesign;

import java.util.ArrayList;

public class ModularLDataContainer {

    public ArrayList<ModularLDataStructure> modularl_data = null;

    public ModularLDataContainer(){

    }
}
