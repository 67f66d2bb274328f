/*
 * Looks up unit data entries by key in a raw JSON resource parsed with Gson; CalcSingleton calls
 * this once for each selected option. A separate pair of static methods writes and reads a short
 * text file in the app's private storage.
 */
package eu.cytario.airdesign;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import eu.cytario.AirDesign;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataSingleton {


    private static DataSingleton instance=null;
    protected DataSingleton()
    {
    }
    /**
     * Only creates the object; every lookup method is static and does not need it.
     */
    public static DataSingleton getInstance()
    {
        if(instance == null)
        {
            instance = new DataSingleton();
        }
        return instance;
    }

    /**
     * Overwrites the private file myfile with a short text; errors are printed and otherwise
     * ignored.
     */
    public static void TestWrite(Context ctx){
        String FILENAME = "myfile";
        String string = "Hello world!";
        FileOutputStream fos = null;

        try {
            fos = ctx.openFileOutput(FILENAME, Context.MODE_PRIVATE);
            fos.write(string.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads at most 1024 bytes of myfile. An empty file yields an empty string because a read
     * result of -1 is clamped to 0, and any IOException, such as a missing file, yields null.
     */
    public static String TestRead(Context ctx)
    {
        String ret = "";

        try
        {
            byte[] buffer = new byte[1024];
            String FILENAME = "myfile";

            FileInputStream fis = ctx.openFileInput(FILENAME);
            int length = fis.read(buffer);
            fis.close();
            ret=new String(buffer, 0, Math.max(length, 0));
        }
        catch (java.io.IOException e) {
            Log.e("ERROR",e.toString());
            return  null;
        }

        return ret;
    }

    /**
     * Reads and parses the whole resource on every call, then returns the first entry whose key
     * equals the argument exactly, or null when none matches.
     */
    public static ModularLDataStructure GetDataByKey(String key){

        Gson gson = new Gson();


        InputStream is = AirDesign.getAppContext().getResources().openRawResource(R.raw.modl_data);

        ByteArrayOutputStream baos = null;
        try {
            byte[] buffer;
            // The buffer is sized by available() and filled by a single read call.
            buffer = new byte[is.available()];
            is.read(buffer);
            baos = new ByteArrayOutputStream();
            baos.write(buffer);

            baos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        ModularLDataContainer containeritem = null;

        try{
            // Gson fills modularl_data from the JSON field of that name.
            containeritem = gson.fromJson(baos.toString(), ModularLDataContainer.class);
        }catch (Exception exx){
            Log.d("dan", exx.getMessage());
        }

        for(ModularLDataStructure dso : containeritem.modularl_data){
            if (dso.key.equals(key)) {
                return dso;
            }
        }
        return null;
    }



}
