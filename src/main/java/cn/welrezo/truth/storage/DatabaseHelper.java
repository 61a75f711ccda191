/*
 * Locates the app's database file in internal storage and fills it from a zipped asset of the same
 * name when the file is missing or small.
 */
package cn.welrezo.truth.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class DatabaseHelper {
	private Context context;
	private String dbPath;
	
	public DatabaseHelper(Context context) {
		this.context = context;
		// assetName is already set here because field initializers run before the constructor
		// body, wherever they appear in the source.
		this.dbPath = this.context.getFilesDir() + "/" + this.assetName;
	}
	
	private String assetName = "ZnTruth";
	
	public void copyFromAssets() throws IOException {
		File dbFile = new File(this.dbPath);
		// The copy runs unless a file of at least 32000 bytes already exists, so an existing full
		// database is kept.
		if (!(dbFile.isFile() && dbFile.length() >= 32000L)) {
			Log.i("DatabaseHelper", String.valueOf(dbFile.length()) +
					dbFile.isFile());
			InputStream is = this.context.getAssets().open(this.assetName);
			ZipInputStream zis = new ZipInputStream(new BufferedInputStream(is));
			ZipEntry entry;
			BufferedOutputStream os = null;
			while ((entry = zis.getNextEntry()) != null) {
				Log.i("DatabaseHelper", entry.getName());
				byte data[] = new byte[2048];	
				// Each zip entry reopens the same file in private mode and overwrites it, so the
				// last entry's bytes end up as the database.
				FileOutputStream fos = this.context.openFileOutput(this.assetName,
						Context.MODE_PRIVATE);
				os = new BufferedOutputStream(fos);
				int count;
				while ((count = zis.read(data)) != -1) {
					os.write(data, 0, count);
				}
			}
			os.flush();
			os.close();
			zis.close();
		}
	}
	
	public SQLiteDatabase openDatabase() {
		return SQLiteDatabase.openOrCreateDatabase(this.dbPath, null);
	}
}
