/*
 * Keeps one named set of key/value preferences mirrored between the app's private
 * SharedPreferences and a SharedPrefs store in a subdirectory of external storage. The constructor
 * opens both stores, compares their stored timestamps in one of two modes chosen by preferNewest,
 * and replaces one store's entries with the other's. It may then stamp both stores. Setters stage
 * each change in one editor per store. Pending edits reach disk through commitAndRefresh, which
 * ensureExternalReady runs at the start of every setter, remove, clear and getter whenever the
 * external store exists and is not empty. Reads come from the private store first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.util.Map;

public class DualPreferences {
    /**
     * Main timestamp. commitAndRefresh writes it only to the local store, and only when
     * preferNewest is false. clear() writes it to both stores. Setters and remove refuse this key,
     * so callers cannot overwrite it.
     */
    private static final String TIMESTAMP_KEY =    "t";
    /**
     * Secondary timestamp. Only the preferNewest mode compares it. The constructor writes it to
     * both stores when it stamps them.
     */
    private static final String TIMESTAMP_KEY_2 =  "t2";
    private String prefsName = "";
    private String subDir = "";
    private boolean autoSync = false;
    private boolean externalReadable = false;
    private boolean externalWritable = false;
    private SharedPreferences prefs = null;
    /**
     * Stays null when the media is unavailable, context is null, subDir is empty or opening threw.
     * Every use checks for null.
     */
    private SharedPrefs externalStore = null;
    /**
     * Created lazily by prepareEditors and reused after each commit, so staged changes build up
     * until the next commitAndRefresh.
     */
    private SharedPreferences.Editor prefsEditor = null;
    private SharedPrefs.PrefsEditor externalEditor = null;
    private Context context = null;
    /**
     * Also assigned as a side effect of openExternalStore, not only by the constructor's own
     * assignment.
     */
    private ExternalStoreDir externalStoreDir = null;
    private boolean preferNewest = false;


    /**
     * A null context leaves prefs null, skips the external store here, and makes every getter
     * except getAll fall back to the external store or to its default.
     */
    public DualPreferences( Context context, String subDir, String prefsName, boolean autoSync, boolean preferNewest ){

        this.autoSync = autoSync;
        this.preferNewest = preferNewest;
        this.prefsName = prefsName;
        this.subDir = subDir;

        this.context = context;

        // Zero means the store is absent or has no timestamp. These two values also decide whether
        // the stores get stamped at the end.
        long timeLocal = 0, timeRemote = 0;

        if( context != null ) {
            // First, open the default preferences from disk store
            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);

            timeLocal = prefs.getLong(TIMESTAMP_KEY, 0);
        }

        // Next open the external storage, copying values in one direction or the other
        // depending on the timestamp

        String externalState = null;
        try
        {
            // An exception leaves externalState null, which the next check treats as unavailable
            // media.
            externalState = Environment.getExternalStorageState();
        }catch(Exception e){
            e.printStackTrace();
        }

        if( StringUtils.isEmpty(externalState) ){
            this.externalWritable = false;
            this.externalReadable = false;
        }else if( externalState.equals(Environment.MEDIA_MOUNTED) ){
            // We can read and write the media
            this.externalWritable = true;
            this.externalReadable = true;
        }else if( externalState.equals(Environment.MEDIA_MOUNTED_READ_ONLY) ){
            // We can only read the media
            this.externalReadable = true;
            this.externalWritable = false;
        }else{
            // Something else has happened to the media - not
            // readable or writable
            this.externalWritable = false;
            this.externalReadable = false;
        }

        // External sync needs readable media, a context and a non-empty subDir. Otherwise
        // timeRemote stays 0.
        if( (externalReadable || externalWritable) && context != null && !StringUtils.isEmpty(subDir) ) {

            // Open the directory external/<subDir>
            this.externalStoreDir = openExternalStore( subDir );

            if( this.externalStoreDir != null ) {


                // Any exception here silently aborts the sync. Whatever copy has already been
                // committed stays in place, and timeLocal and timeRemote keep the values read so
                // far.
                try {
                    // Open the shared preferences from the external store
                    this.externalStore = this.externalStoreDir.getPrefs(prefsName, Context.MODE_PRIVATE);

                    timeRemote = this.externalStore.getLong(TIMESTAMP_KEY, 0);

                    // With preferNewest false the "t" values decide. Equal values, including both
                    // 0, still copy local over external, so after this block the stores match
                    // whenever the sync ran.
                    if( !preferNewest ) {

                        // Example: local t=2000 and remote t=1500 copy local over external. The
                        // external store then also holds t=2000, because the copy carries
                        // timestamp entries.
                        if (timeLocal > timeRemote) {
                            // Copy the shared preferences from the default store to the external store
                            copyPrefsToStore(this.prefs, this.externalStore);

                            // Reopen
                            this.externalStore = this.externalStoreDir.getPrefs(prefsName, Context.MODE_PRIVATE);

                        } else if (timeLocal < timeRemote) {
                            // Copy the shared preferences from the external store to the default store
                            copyStoreToPrefs(this.externalStore, this.prefs);

                            // Reopen
                            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                        } else if (timeLocal == timeRemote) {
                            // Equal timestamps: override the external copy with the local one.
                            copyPrefsToStore(this.prefs, this.externalStore);

                            // Reopen
                            this.externalStore = this.externalStoreDir.getPrefs(prefsName, Context.MODE_PRIVATE);
                        }

                    }else{

                        // From here timeLocal and timeRemote hold the "t2" values, and those
                        // values, not the "t" values, drive the stamping after the try.
                        timeLocal = this.prefs.getLong(TIMESTAMP_KEY_2, 0);
                        timeRemote = this.externalStore.getLong(TIMESTAMP_KEY_2, 0);

                        // Order matters. A store whose t2 is 0 never wins the first two tests.
                        // Example: local 0 and remote 900 skip the first two branches and take the
                        // third, external over local. Local 500 and remote 0 take the fourth. Both
                        // 0 fall to the last branch, local over external.
                        if (timeLocal > timeRemote && timeRemote > 0) {
                            // Copy the shared preferences from the default store to the external store
                            copyPrefsToStore(this.prefs, this.externalStore);

                            // Reopen
                            this.externalStore = this.externalStoreDir.getPrefs(prefsName, Context.MODE_PRIVATE);

                        } else if (timeLocal < timeRemote && timeLocal > 0) {
                            // Copy the shared preferences from the external store to the default store
                            copyStoreToPrefs(this.externalStore, this.prefs);

                            // Reopen
                            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                        } else if (timeLocal == 0 && timeRemote > 0) {
                            // Copy the shared preferences from the external store to the default store
                            copyStoreToPrefs(this.externalStore, this.prefs);

                            // Reopen
                            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                        } else if (timeRemote == 0 && timeLocal > 0) {
                            // Copy the shared preferences from the default store to the external store
                            copyPrefsToStore(this.prefs, this.externalStore);

                            // Reopen
                            this.externalStore = this.externalStoreDir.getPrefs(prefsName, Context.MODE_PRIVATE);
                        } else if (timeLocal == timeRemote) {
                            // Equal timestamps: override the external copy with the local one.
                            copyPrefsToStore(this.prefs, this.externalStore);

                            // Reopen
                            this.externalStore = this.externalStoreDir.getPrefs(prefsName, Context.MODE_PRIVATE);
                        }

                    }

                }catch( Exception e ){
                    // Ignored
                }

            }
        }

        // Stamp both stores when their timestamps differ or neither has one yet
        if( (timeLocal != timeRemote) || (timeLocal == 0 && timeRemote == 0) ) {

            // One timestamp shared by both stores, so they hold equal "t2" values afterwards.
            long timeNow = System.currentTimeMillis();

            // With preferNewest true, stamping happens only when neither store had a "t2".
            // Otherwise the newer t2 already copied across is left as is.
            if( !preferNewest || (preferNewest && timeLocal == 0 && timeRemote == 0) ) {

                // Each store is stamped separately. A failure on the external store is swallowed
                // and does not undo the local stamp.
                if (this.prefs != null) {
                    SharedPreferences.Editor prefEd = this.prefs.edit();
                    prefEd.putLong(TIMESTAMP_KEY_2, timeNow);
                    prefEd.commit();
                }

                try {
                    if (this.externalStore != null) {
                        SharedPrefs.PrefsEditor ed = this.externalStore.edit();
                        ed.putLong(TIMESTAMP_KEY_2, timeNow);
                        ed.commit();
                    }
                } catch (Exception e) {
                    // Nothing to do here
                }

            }

        }

    }


    /**
     * Returns null only when the external storage root is null. The directory is not checked again
     * after mkdirs.
     */
    private ExternalStoreDir openExternalStore( String subDir ){

        File dir = ensureDirectory( subDir );

        if( dir != null ) {
            this.externalStoreDir = new ExternalStoreDir( dir.getAbsolutePath() );
            return this.externalStoreDir;
        }

        return null;
    }


    private File ensureDirectory( String subDir ){

        File parentDir = Environment.getExternalStorageDirectory();

        File dir = null;
        if( parentDir != null ){
            // Builds <external root>/<subDir>. An empty subDir would resolve to the root plus a
            // trailing separator.
            dir = new File( String.format("%s%s%s", parentDir.getAbsolutePath(), File.separator, subDir) );
            // The result of mkdirs is ignored, so a directory that failed to create is still
            // returned.
            if( dir != null && !dir.exists() ){
                dir.mkdirs();
            }

        }
        return dir;

    }


    /**
     * Makes store an exact copy of prefs for String, int, long, float and boolean values. Clearing
     * first removes keys absent from prefs. Other value types, such as string sets, are dropped.
     * Timestamp entries are copied too, so both stores end with equal "t" and "t2".
     */
    private void copyPrefsToStore( SharedPreferences prefs, SharedPrefs store ){

        if( prefs == null || store == null ){
            return;
        }

        SharedPrefs.PrefsEditor ed = store.edit();

        if( ed != null ) {

            // Without this clear, keys already removed from the source would survive in the
            // target.
            ed.clear();

            for( Map.Entry<String, ?> entry : prefs.getAll().entrySet() ){
                String key = entry.getKey();
                Object item = entry.getValue();

                if( item instanceof String ){
                    ed.putString( key, (String)item );
                }else if( item instanceof Integer ){
                    ed.putInt( key, (Integer)item );
                }else if( item instanceof Long ){
                    ed.putLong( key, (Long)item );
                }else if( item instanceof Float ){
                    ed.putFloat( key, (Float)item );
                }else if( item instanceof Boolean ){
                    ed.putBoolean( key, (Boolean)item);
                }
            }

            // Written in a single commit, so the target is replaced in one step.
            ed.commit();
        }

    }


    /**
     * Mirror of copyPrefsToStore in the other direction, with the same clear-first behaviour and
     * the same skipped value types.
     */
    private void copyStoreToPrefs( SharedPrefs store, SharedPreferences prefs ){

        if( store == null || prefs == null ){
            return;
        }

        SharedPreferences.Editor ed = prefs.edit();

        if( ed != null ) {

            ed.clear();
            for( Map.Entry<String, ?> entry : store.getAll().entrySet() ){
                String key = entry.getKey();
                Object item = entry.getValue();

                if( item instanceof String ){
                    ed.putString( key, (String)item );
                }else if( item instanceof Integer ){
                    ed.putInt( key, (Integer)item );
                }else if( item instanceof Long ){
                    ed.putLong( key, (Long)item );
                }else if( item instanceof Float ){
                    ed.putFloat( key, (Float)item );
                }else if( item instanceof Boolean ){
                    ed.putBoolean( key, (Boolean)item);
                }
            }

            ed.commit();
        }

    }


    // Commits and reloads unless the external store is empty
    private boolean ensureExternalReady(){

        boolean res = false;

        if( this.externalStore != null ){

            // Returns true when the external store is empty. In that case, and when the store is
            // null, nothing is committed.
            res = this.externalStore.isEmpty();

            if( !res ){
                // A side effect of every getter and setter: previously staged edits on both
                // editors are committed, and "t" is refreshed when preferNewest is false.
                commitAndRefresh();
            }

        }

        return res;
    }


    private void prepareEditors(){
        if( this.prefsEditor == null && this.prefs != null ) {
            this.prefsEditor = prefs.edit();
        }

        // The external editor exists only if the media was writable at construction or
        // commitAndRefresh opened the store later. Without it, writes go to the local store only.
        if( this.externalWritable && this.externalEditor == null && this.externalStore != null ){
            this.externalEditor = externalStore.edit();
        }

        // Runs after the editors exist but before the caller's own put. A setter's value therefore
        // stays pending until the next setter, getter or commitAndRefresh.
        ensureExternalReady();
    }


    /**
     * Writes the same value to whichever editors exist. An empty key or "t" is ignored without
     * effect. The other setters and remove follow the same pattern.
     */
    public void setInt( String key, int value ) {
        if( StringUtils.isEmpty(key) || key.equals(TIMESTAMP_KEY) ){
            return;
        }
        prepareEditors();
        if( this.prefsEditor != null ){
            this.prefsEditor.putInt( key, value );
        }
        if( this.externalEditor != null ){
            this.externalEditor.putInt( key, value );
        }
    }

    public void setLong( String key, long value ) {
        if( StringUtils.isEmpty(key) || key.equals(TIMESTAMP_KEY) ){
            return;
        }
        prepareEditors();
        if( this.prefsEditor != null ){
            this.prefsEditor.putLong( key, value );
        }
        if( this.externalEditor != null ){
            this.externalEditor.putLong( key, value );
        }
    }

    public void setBoolean( String key, boolean value ) {
        if( StringUtils.isEmpty(key) || key.equals(TIMESTAMP_KEY) ){
            return;
        }
        prepareEditors();
        if( this.prefsEditor != null ){
            this.prefsEditor.putBoolean( key, value );
        }
        if( this.externalEditor != null ){
            this.externalEditor.putBoolean( key, value );
        }
    }

    public void setFloat( String key, float value ) {
        if( StringUtils.isEmpty(key) || key.equals(TIMESTAMP_KEY) ){
            return;
        }
        prepareEditors();
        if( this.prefsEditor != null ){
            this.prefsEditor.putFloat( key, value );
        }
        if( this.externalEditor != null ){
            this.externalEditor.putFloat( key, value );
        }
    }

    public void setString( String key, String value ) {
        if( StringUtils.isEmpty(key) || key.equals(TIMESTAMP_KEY) ){
            return;
        }
        prepareEditors();
        if( this.prefsEditor != null ){
            this.prefsEditor.putString( key, value );
        }
        if( this.externalEditor != null ){
            this.externalEditor.putString( key, value );
        }
    }

    /**
     * Removal is staged like a put and applied to both stores on the next commit.
     */
    public void remove( String key ){
        if( StringUtils.isEmpty(key) || key.equals(TIMESTAMP_KEY) ){
            return;
        }
        prepareEditors();
        if( this.prefsEditor != null ){
            this.prefsEditor.remove( key );
        }
        if( this.externalEditor != null ){
            this.externalEditor.remove( key );
        }
    }

    public void clear(){
        prepareEditors();

        // Both stores get the same "t", so the constructor later sees them as equal. For the local
        // Editor, Android applies clear before puts at commit, so the "t" written here survives.
        long time = System.currentTimeMillis();

        if( this.prefsEditor != null ){
            this.prefsEditor.clear();
            this.prefsEditor.putLong(TIMESTAMP_KEY, time);
        }
        if( this.externalEditor != null ){
            this.externalEditor.clear();
            this.externalEditor.putLong(TIMESTAMP_KEY, time);
        }
    }


    /**
     * Returns false if either editor's commit fails. The external editor is committed only while
     * the media is mounted writable.
     */
    public boolean commitAndRefresh(){

        boolean res = true;

        long time = System.currentTimeMillis();

        // Commit updates...
        if( this.prefsEditor != null ) {
            // The external editor never receives "t" here. External "t" changes only through
            // clear() or a copy, so local "t" normally runs ahead, and the next construction with
            // preferNewest false copies local over external.
            if( !preferNewest && prefs != null ) {
                this.prefsEditor.putLong( TIMESTAMP_KEY, time );
            }
            if( !this.prefsEditor.commit() ){
                res = false;
            }
        }

        // Re-open the prefs
        if( this.prefs != null && context != null ){
            // Reopened so later reads see the committed state.
            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }


        // Re-open the external store
        String externalState = null;
        try
        {
            externalState = Environment.getExternalStorageState();
        }catch(Exception e){
            e.printStackTrace();
        }

        if( !StringUtils.isEmpty(externalState) ){
            if( externalState.equals(Environment.MEDIA_MOUNTED) ) {
                // Media that became writable after construction gets its store opened now. Its
                // content is replaced from local, or from external into local when preferNewest is
                // true, and only then is an editor attached.
                if( this.externalStore == null ){

                    ExternalStoreDir extStore = openExternalStore(subDir);

                    if( extStore != null ){
                        this.externalStore = extStore.getPrefs(prefsName, Context.MODE_PRIVATE);

                        if( !preferNewest ) {
                            copyPrefsToStore(prefs, externalStore);
                        }else{
                            copyStoreToPrefs(externalStore, prefs);
                        }

                        this.externalEditor = externalStore.edit();
                    }

                } else if( this.externalEditor != null ){
                    // A failed external commit is reported through res but not retried.
                    if( !this.externalEditor.commit() ){
                        res = false;
                    }
                }
            }

            // The store is reopened from externalStoreDir only. If openExternalStore just ran, it
            // also set that field, so the newly opened store is reopened as well.
            if( externalState.equals(Environment.MEDIA_MOUNTED) ||
                (externalState.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && this.externalStore != null) ){

                try {
                    if (this.externalStoreDir != null) {
                        this.externalStore = this.externalStoreDir.getPrefs(prefsName, Context.MODE_PRIVATE);
                    }
                }catch( Exception e ){
                    // Ignored
                }
            }
        }

        return res;
    }



    /**
     * Only getString falls back per key. A missing or empty local value makes it read the external
     * store, and it returns "" when neither store has one.
     */
    public String getString( String key ){
        ensureExternalReady();
        String res = "";
        if( this.prefs != null ) {
            res = this.prefs.getString( key, "" );
            if( !StringUtils.isEmpty(res) ){
                // Found the item
                return res;
            }
        }
        // Reached when the local value is empty or prefs is null.
        if( this.externalStore != null ){
            res = this.externalStore.getString(key, "");
        }else{
            res = "";
        }
        return res;
    }

    public int getInt( String key ){
        ensureExternalReady();
        int res = 0;
        // Unlike getString, there is no per-key fallback. The external store is read only when
        // prefs is null, so a key missing locally yields 0 even if the external store has it.
        // getLong, getFloat and getBoolean behave the same way.
        if( this.prefs != null ) {
            res = this.prefs.getInt( key, 0 );
        }else if( this.externalStore != null ){
            res = this.externalStore.getInt(key, 0);
        }
        return res;
    }

    public long getLong( String key ){
        ensureExternalReady();
        long res = 0;
        if( this.prefs != null ) {
            res = this.prefs.getLong( key, 0 );
        }else if( this.externalStore != null ){
            res = this.externalStore.getLong(key, 0);
        }
        return res;
    }

    public float getFloat( String key ){
        ensureExternalReady();
        float res = 0;
        if( this.prefs != null ) {
            res = this.prefs.getFloat( key, 0 );
        }else if( this.externalStore != null ){
            res = this.externalStore.getFloat(key, 0);
        }
        return res;
    }

    public boolean getBoolean( String key ){
        ensureExternalReady();
        boolean res = false;
        if( this.prefs != null ) {
            res = this.prefs.getBoolean( key, false );
        }else if( this.externalStore != null ){
            res = this.externalStore.getBoolean(key, false);
        }
        return res;
    }

    /**
     * Returns the local map when prefs exists, otherwise the external one, and null when neither
     * store is open.
     */
    public Map<String, ?> getAll(){
        ensureExternalReady();
        if( this.prefs != null ) {
            return this.prefs.getAll();
        }else if( this.externalStore != null ){
            return this.externalStore.getAll();
        }
        return null;
    }


    /**
     * Reopens both stores without committing or copying, so staged edits stay in the editors.
     */
    public void reloadExternalStore(){
        // Re-open the prefs from default store
        if( this.prefs != null && context != null ){
            this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        // Re-open the external store
        String externalState = null;
        try
        {
            externalState = Environment.getExternalStorageState();
        }catch(Exception e){
            e.printStackTrace();
        }

        // Read-only media reopens the store only when one was already open, matching the condition
        // in commitAndRefresh.
        if( !StringUtils.isEmpty(externalState) &&
                (externalState.equals(Environment.MEDIA_MOUNTED) ||
                (externalState.equals(Environment.MEDIA_MOUNTED_READ_ONLY) && this.externalStore != null)) ){

            try {
                if (this.externalStoreDir != null) {
                    this.externalStore = this.externalStoreDir.getPrefs(prefsName, Context.MODE_PRIVATE);
                }
            }catch( Exception e ){
                // Ignored
            }
        }
    }
}
