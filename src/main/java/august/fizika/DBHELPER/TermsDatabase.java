/*
 * Opens the termss.db asset database via SQLiteAssetHelper and reads its termss table. It offers a
 * full listing and a substring search, and both return a cursor sorted ascending by the named
 * column and moved to its first row.
 */
package august.fizika.DBHELPER;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class TermsDatabase extends SQLiteAssetHelper {
    private static final int DATABASE_VERSION = 20;
    private static final String DATABASE_NAME = "termss.db";
    private static final String TABLE_NAME = "termss";

    public TermsDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // A stored copy below version 20 is replaced by the asset rather than migrated.
        setForcedUpgrade(DATABASE_VERSION);
    }

    public Cursor getAllTerms(String Column) {
            SQLiteDatabase db = getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

            String [] sqlSelect = null;
            String sqlTables = TABLE_NAME;

            qb.setTables(sqlTables);
            // Column is spliced into ORDER BY as text, so it must be an existing column name.
            Cursor c = qb.query(db, sqlSelect, null, null, null, null,Column + " ASC");

            c.moveToFirst();
            return c;
    }


//    it has means that : SELECT * FROM termss WHERE column LIKE '%input%'
    public Cursor getSearchUniversal(String Column,String input) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        String [] sqlSelect = null;
        String sqlTables = TABLE_NAME;

        qb.setTables(sqlTables);
        // The % wrapping is added here, so any % or _ inside input still acts as a LIKE wildcard.
        Cursor c = qb.query(db,
                sqlSelect,
                Column + " LIKE ?",
                new String[]{"%" + input + "%"},
                null,
                null,
                Column + " ASC");

        c.moveToFirst();
        return c;

    }

}
