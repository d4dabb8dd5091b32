/*
 * Opens the formulss.db database shipped as an app asset through SQLiteAssetHelper and reads its
 * formulss table. Each query selects every column, sorts ascending by a caller-named column and
 * returns a cursor already moved to its first row. One method takes a ready WHERE clause, and
 * another matches a substring with LIKE.
 */
package august.fizika.DBHELPER;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class FormulsDatabase extends SQLiteAssetHelper {
    private static final int DATABASE_VERSION = 100;
    private static final String DATABASE_NAME = "formulss.db";
    private static final String TABLE_NAME = "formulss";

    public FormulsDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Forces SQLiteAssetHelper to replace an installed copy older than version 100 with the
        // asset, instead of running upgrade scripts.
        setForcedUpgrade(DATABASE_VERSION);
    }

    public Cursor getAllFormuls(String Column) {
            SQLiteDatabase db = getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

            String [] sqlSelect = null;
            String sqlTables = TABLE_NAME;

            qb.setTables(sqlTables);
            Cursor c = qb.query(db, sqlSelect, null, null, null, null,Column + " ASC");

            // The result of moveToFirst is ignored, so an empty table still yields a cursor, just
            // with no current row.
            c.moveToFirst();
            return c;
    }
    public Cursor getCategory(String Col,String Category) {
            SQLiteDatabase db = getReadableDatabase();
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            String [] sqlSelect = null;
            String sqlTables = TABLE_NAME;
            qb.setTables(sqlTables);
            // Category is used verbatim as the WHERE clause with no bound arguments, so it must be
            // complete SQL.
            Cursor c = qb.query(db, sqlSelect, Category, null, null, null,Col + " ASC");

            c.moveToFirst();
            return c;
    }

    // The category screens (Fomuly1..8) call getCategory under these two names.
    public Cursor queryFormulas(String Col, String Category) { return getCategory(Col, Category); }
    public Cursor query(String Col, String Category) { return getCategory(Col, Category); }

//    it has means that : SELECT * FROM formulss WHERE column LIKE '%input%'
    public Cursor getSearchUniversal(String Column,String input) {
        SQLiteDatabase db = getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        String [] sqlSelect = null;
        String sqlTables = TABLE_NAME;

        qb.setTables(sqlTables);
        // input is bound as a parameter wrapped in percent signs: "ohm" becomes "%ohm%" and
        // matches any value containing it, and an empty input gives "%%", which matches every
        // non-null value.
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
