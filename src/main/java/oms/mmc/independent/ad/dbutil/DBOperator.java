package oms.mmc.independent.ad.dbutil;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 家居风水: the life gua (命卦) from sex and birth year, the star (游星) that the door takes for
 * it, and their texts from the database that is built from assets/homefs.txt.
 */
public class DBOperator extends SQLiteOpenHelper {

	private static final String DB_NAME = "homefs.db";
	private static final String DATA_FILE = "homefs.txt";

	/** 洛书数 1-9 所对应的卦 (5 无卦, 男寄坤, 女寄艮) */
	private static final String LUOSHU_GUA = "坎坤震巽 乾兑艮离";
	/** 先天数 1-8 所对应的卦, 即门的编号 */
	private static final String XIANTIAN_GUA = "乾兑离震巽坎艮坤";

	private Context context;

	public DBOperator(Context context) {
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	/**
	 * One table of names and texts: a gua's name gives its text, a star's name gives its text,
	 * and two gua names side by side (命卦 and 门) give the star's name.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE homefs (name TEXT PRIMARY KEY, content TEXT)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
			for (String line; (line = reader.readLine()) != null;) {
				String[] row = line.split("\t", 2);
				if (row.length == 2 && !line.startsWith("#")) {
					ContentValues values = new ContentValues();
					values.put("name", row[0]);
					values.put("content", row[1]);
					db.insertOrThrow("homefs", null, values);
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new SQLException("cannot read " + DATA_FILE, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 命卦: 男 (11 - 年 mod 9) mod 9, 女 (年 mod 9 + 4) mod 9, 0 为 9 */
	private static String getGua(String sexyint, String bornint) {
		int year = Integer.parseInt(bornint) % 9;
		boolean boy = "f_Boy".equals(sexyint);
		int number = boy ? (11 - year) % 9 : (year + 4) % 9;
		if (number == 0) {
			number = 9;
		} else if (number == 5) {
			number = boy ? 2 : 8;
		}
		return String.valueOf(LUOSHU_GUA.charAt(number - 1));
	}

	/** 命卦的说明 */
	public String getHomeFs1(String sexyint, String bornint, String doorint) {
		return query("SELECT content FROM homefs WHERE name = ?", getGua(sexyint, bornint));
	}

	/** 大门所得游星的说明 */
	public String getHomeFs2(String sexyint, String bornint, String doorint) {
		String gua = getGua(sexyint, bornint);
		String door = String.valueOf(XIANTIAN_GUA.charAt(Integer.parseInt(doorint) - 1));
		return query("SELECT star.content FROM homefs pair JOIN homefs star ON star.name = pair.content"
				+ " WHERE pair.name IN (?, ?)", gua + door, door + gua);
	}

	private String query(String sql, String... args) {
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, args);
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
			close();
		}
	}
}
