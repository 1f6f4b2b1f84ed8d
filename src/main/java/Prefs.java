import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

/**
 * Retrieves and stores information specific to the user during this
 * session. It checks to see if data used in next session is stored already
 * from the previous session
 */
public final class Prefs {

    /** user-defined preferences */
    public static Hashtable prefsTable = new Hashtable();

    /** header for storage record in persistent memory */
    private static String storeName = "_userPrefsRMS";

    /** class specific information */
    private Class ownerClass = this.getClass();

    /**
     * Loads previous customer preferences and midlet internal language
     * constants from persistent memory
     *
     */
    public Prefs() {

      /** load preferences from permanent memory */
      loadPrefs();

      /** load internal midlet constant language dependent strings */
      loadProperties( "/langPrefs" );
    }

    /**
     * Retrieve persistent memory data and organize it in proper format for future use
     */
    private void loadPrefs() {

      // Opening with create=false throws when the store does not exist. That is the first-run
      // case.
      String tmpStr = "";

      // The first try only tests whether the store exists. Defaults from /userPrefs are written
      // only when the test throws.
      try{

        /** Open the preferences record store */
        RecordStore prefsRS = RecordStore.openRecordStore(storeName, false);

        /** Close Record Store */
        prefsRS.closeRecordStore();
      }

      /** if a RecordStoreNotFoundException is encountered, load default values */
      catch(Exception e) {

        try{

          /** set default user preferences */
          prefsTable = loadProperties("/userPrefs");

          /** serialise data */
          tmpStr = serializePrefs();

          /** bring up the record stores */
          RecordStore prefsRS = RecordStore.openRecordStore(storeName, true);

          /** add a record entry for these internal data */
          prefsRS.addRecord( tmpStr.getBytes(), 0, tmpStr.length() );

          /** close the record store */
          prefsRS.closeRecordStore();
        }catch(Exception error){}
      }

      /** prepare data for loading */
      try{

        /** open the record store */
        RecordStore prefsRS = RecordStore.openRecordStore(storeName, false);

        // Record ids start at 1, so the single record added on first run is record 1. savePrefs
        // overwrites that same id.
        byte[] bytes = prefsRS.getRecord( 1 );

        /** obtain the settings for each preference */
        tmpStr = new String( bytes );
        // The stored form is "key|value,key|value,". For "notifyBy|0,notifyWhen|10," this gives
        // the two pairs, and the trailing comma adds no empty entry.
        Vector prefList = split(tmpStr, ',');

        String key = "";
        String value = "";

        /** load entire set of preferences from session to memory */
        for(int i = 0; i < prefList.size(); i++) {

          /** retrieve each field of this entry */
          tmpStr = prefList.elementAt(i) + "";
          // An entry without '|' yields only a key and is never put into the table.
          Vector field = split(tmpStr, '|');

          /** separate key from value */
          for(int j = 0; j < field.size(); j++) {

            // Piece 0 is the key and piece 1 is the value. Any further pieces are ignored.
            if(j == 0)
              key = field.elementAt(j) + "";
            if(j == 1) {
              value = field.elementAt(j) + "";

              /** add pair to preferences table */
              prefsTable.put(key, value);

              /** reset */
              key = "";
            }
          }// for field inner
        }// for prefList


      }catch(Exception e){/** first preferences not yet saved */}

    }// loadPrefs()

    /** Write user preferences to persistent memory */
    public static void savePrefs() {

      // setRecord needs record 1 to exist already. loadPrefs creates it on first run.
      String tmpStr = "";

      try{

        /** get a serialised version of current set of preferences */
        tmpStr = serializePrefs();

        /** open the record store */
        RecordStore prefsRS = RecordStore.openRecordStore(storeName, true);

        /** this data is only one-entry/record */
        prefsRS.setRecord( 1, tmpStr.getBytes(), 0, tmpStr.length() );

        /** close the record store */
        prefsRS.closeRecordStore();
      }catch(Exception e){}
    }// savePrefs()

    /**
     * Creates a string with all data to be persisted in a pre-defined format
     *
     * @return String Serialized data to be stored
     */
    private static String serializePrefs() {

      // Hashtable gives no fixed key order, so the saved order can vary. loadPrefs does not rely
      // on order.
      String tmpStr = "";
      StringBuffer workStr = new StringBuffer("");

      /** run through this set of keys/preferences */
      Enumeration prefKeys = prefsTable.keys();

      while(prefKeys.hasMoreElements()) {

        /** get each key set */
        tmpStr = (String) prefKeys.nextElement();
        String value = (String) prefsTable.get(tmpStr);

        /** serialise this key/constant set */
        workStr.append(tmpStr + "|" + value + ",");

      }// while more prefKeys

      return workStr.toString();
    }// serializePrefs()

    /**
     * Separates a string into pieces, with first occurrence of a character
     * specified. For ex, a|b|c where the split char is | results in
     * array of a and b|c
     *
     * @param str String whose fractions needs to be separated
     * @param separator Hint to where the string should be split
     * @return String array with the part before the first separator and
     * the remainder of the string
     */
    private static String[] splitFirst(String str, char separator) {

      // result[1] stays null when the separator is absent. split relies on that to stop.
      String[] result = new String[2];

      int index = str.indexOf(separator);

      if (index != -1) {
            result[0] = str.substring(0, index).trim();
            result[1] = str.substring(index+1).trim();
          }
      else
            result[0] = str.trim();

      return result;
    }// splitFirst()

    /**
     * Separates a string into pieces, with all instances of a
     * separator over the string
     *
     * @param str String that needs to be split
     * @param separator Hint to where it should be split
     * @return Vector that contains each piece in a index
     */
    public static Vector split(String str, char separator){

      Vector result = new Vector();

      String[] workArray;

      /** create a string array with 2 elements */
      workArray = splitFirst(str, separator);

      /** the first array element contains a string */
      result.addElement(workArray[0]);

      try{

        // For "a|b|c" this adds b and then c. The loop ends when the rest is null, which throws
        // and is caught. "a|" gives just [a] and "" gives [""].
        while(workArray[1].length() > 0) {

          workArray = splitFirst(workArray[1], separator);
          result.addElement(workArray[0]);
        }// while
      }
      catch(Exception e) {/** no more to split */}

      return result;
    }// split()

    /**
     * Loads contents of a file to temporary table in memory for current use
     *
     * @param propertyFile Location of constants file
     * @return Hashtable that contains user data
     */
    private Hashtable loadProperties(String propertyFile) {

      String workStr = "";
      String tmpStr = "";
      Hashtable resultTable = new Hashtable();

      // Any exception ends parsing. The pairs read so far are returned.
      try{

        /** get a string version of the properties, separated with a property per line */

        workStr = readResourceText(propertyFile);

        /** handle this multi-lined properties set */
        Vector lines = split(workStr, '\n');

        for(int i = 0; i < lines.size(); i++) {

          /** each line contains only 1 property */
          tmpStr = (String) lines.elementAt(i);

          /** obtain each property's key/value */
          String[] prop = splitFirst(tmpStr, '=');

          /** normalise this pair and include in the table */
          String key = prop[0].trim();
          String value = prop[1].trim();

          resultTable.put(key, value);

        }// for more property lines

      }catch(Exception e){}

      return resultTable;
    }// loadProperties()

    /**
     * Obtains string value from local .jar created for this
     * application
     *
     * @param resourceName Name of the file inside JAR file
     * @return Contents of the file in String format
     */
    private String readResourceText(String resourceName) {

      /** StringBuffer data type offers faster and amortized efficiency over
       * String because String is immutable, i.e., changes to object are made
       * on an entirely new object. Therefore, it is necessary to have a
       * dynamic and fast creating jig that builds desired string. */

      StringBuffer workStr = new StringBuffer();
      InputStream inStream;
      // One byte is read per call, and each byte is turned into its own String.
      byte[] byteRead = new byte[1];

      try{

        /** retrieve resource from jar file */
        inStream = ownerClass.getResourceAsStream( resourceName );

        // A missing resource gives a null stream. The exception is caught and empty text is
        // returned.
        while ( inStream.read( byteRead ) != -1 ) {

          workStr.append( new String( byteRead ) );
        }

        inStream.close();
      } catch (IOException e) {
       }catch (Exception e) {}

      return workStr.toString();
    }// readResourceText()

} /** end of Prefs class */
