/*
 * Keeps the game's local state in one SQLite database: options, a single save slot, a player
 * profile, a rating-prompt counter and a list of scores. The settings-like tables each hold one
 * row with id 1. That row is seeded when the file is created or rebuilt, and the getters and
 * setters always address it by id. Each public method opens its own connection through the helper,
 * runs one query or write, and closes the connection in a finally block, so nothing stays open
 * between calls. Failures are logged and swallowed: readers return a fixed fallback value and
 * writers simply return. Booleans are stored as the text "TRUE" or "FALSE" and are recognised on
 * reading by an exact string match.
 */
package de.zalvania.xtreme.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.zalvania.xtreme.android.ui.util.ZalvaniaLog;
import de.zalvania.xtreme.android.ui.util.Highscore;
import de.zalvania.xtreme.android.ui.util.SaveGameObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The schema is built from the string constants below, and every query uses the same constants.
 * Renaming a constant changes the column name in new files and in every query at once, but a file
 * that already exists keeps its old column names until its table is dropped and rebuilt.
 */
public class DataBase extends SQLiteOpenHelper
{

   /**
    * DATENBANK+TABLE NAMES
    */
   static final String tProfile = "Profile";
   /**
    * Table names are joined straight into each SQL string, so they must stay valid unquoted SQLite
    * identifiers.
    */
   static final String tHighscore = "Highscore";
   static final String tOptions = "Options";
   static final String tMultiplayer = "Multiplayer";
   static final String tSaveGame = "Savegame";
   static final String tRateCount = "RateCount";

   /**
    * File name handed to the helper. A different name makes the helper open a different file,
    * where onCreate runs again and earlier data is not seen.
    */
   static final String dbName = "XTreme10";

   /**
    * TABLE FIELDS
    * f... -> fields
    * h... -> highscore
    */

   // Highscore
   final static String fHighscoreID = "highscore_id"; // INTEGER PRIMARY KEY
   /**
    * Holds the same text as fNickname and fSNickname; the three are told apart only by the table
    * they are used with.
    */
   final static String fHNickname = "nickname"; // TEXT
   final static String fHDatum = "datum"; // TEXT
   /**
    * Sort key passed as the orderBy argument of both highscore list queries.
    */
   final static String fPunkte = "punkte"; // INTEGER

   // Options

   final static String fOptionsID = "option_id"; // INTEGER PRIMARY KEY
   /**
    * Every Options column is TEXT, flags included, and the flags hold "TRUE" or "FALSE".
    */
   final static String fKiSchwer = "kischwer"; // TEXT
   final static String fKiAnfaenger = "kianfaenger"; // TEXT
   final static String fWithJoker = "withJoker"; // TEXT
   final static String fWithSkip = "withSkip"; // TEXT
   final static String fAndererModus = "andererModus"; // TEXT
   final static String fNormaleGeschwindigkeit = "normalegeschwindigkeit"; // TEXT
   final static String fVibrationEnabled = "vibration_enabled"; // TEXT
   /**
    * Free-form text, and the only options column written through a bound argument rather than
    * spliced into the statement.
    */
   final static String fMultiplayerIP = "multiplayerip"; // TEXT

   // Profil

   final static String fProfileID = "profile_id"; // INTEGER PRIMARY KEY
   final static String fNickname = "nickname"; // TEXT
   final static String fAvatar = "avatar"; // TEXT

   // Multiplayer

   final static String fMultiplayerID = "multiplayer_id"; // INTEGER PRIMARY KEY
   /**
    * Seeded with "FALSE" in onCreate; onUpgrade neither drops nor rebuilds this table.
    */
   final static String fMultiplayer_Enabled = "multiplayer_enabled"; // TEXT

   // RateCount
   final static String fRateCountID = "rateCount_id"; // INTEGER PRIMARY KEY
   /**
    * Holds values in the range 0 to 4 when it is only ever written by increaseRateCount with its
    * own previous value.
    */
   final static String fRateCounter = "rateCounter"; // INTEGER
   final static String fRateCountEnabled = "rateCountEnabled"; // TEXT

   // SAVEGAME

   final static String fSaveGameID = "savegame_id"; // INTEGER PRIMARY KEY
   /**
    * The Savegame columns map one to one onto SaveGameObject. A new field needs a column in both
    * CREATE statements, a put in saveGame and a read in loadGame, or the value is silently lost.
    */
   final static String fSNickname = "nickname"; // TEXT
   final static String fSAvatar = "avatar"; // TEXT
   final static String fSAvatar1 = "avatar1"; // TEXT
   final static String fSAvatar2 = "avatar2"; // TEXT
   final static String fSAvatar3 = "avatar3"; // TEXT
   final static String fSKIschwer = "kiSchwer"; // TEXT
   final static String fSKIanfeanger = "kiAnfaenger"; // TEXT
   final static String fSwithJoker = "withJoker"; // TEXT
   final static String fSwithSkip = "withSkip"; // TEXT
   final static String fSandererModus = "andererModus";//TEXT
   /**
    * The points and stufe columns come in four numbered slots 0 to 3, matching the four avatar
    * columns.
    */
   final static String fSpunkte0 = "punkte0"; // INTEGER
   final static String fSpunkte1 = "punkte1"; // INTEGER
   final static String fSpunkte2 = "punkte2"; // INTEGER
   final static String fSpunkte3 = "punkte3"; // INTEGER
   final static String fSstufe0 = "stufe0"; // INTEGER
   final static String fSstufe1 = "stufe1"; // INTEGER
   final static String fSstufe2 = "stufe2"; // INTEGER
   final static String fSstufe3 = "stufe3"; // INTEGER
   /**
    * Integer column filled from getAnderreihe and read back into setAnderreihe.
    */
   final static String fSanderReihe = "anDerReihe"; // INTEGER
   // ANDERER MODUS
   final static String fSStufeG1 = "stufeG1"; // TEXT
   /**
    * Ten flags, stored as "TRUE"/"FALSE" text like the other booleans in this table.
    */
   final static String fSStufeG2 = "stufeG2"; // TEXT
   final static String fSStufeG3 = "stufeG3"; // TEXT
   final static String fSStufeG4 = "stufeG4"; // TEXT
   final static String fSStufeG5 = "stufeG5"; // TEXT
   final static String fSStufeG6 = "stufeG6"; // TEXT
   final static String fSStufeG7 = "stufeG7"; // TEXT
   final static String fSStufeG8 = "stufeG8"; // TEXT
   final static String fSStufeG9 = "stufeG9"; // TEXT
   final static String fSStufeG10 = "stufeG10"; // TEXT

   /**
    * The helper opens the file lazily: nothing touches disk until the first getReadableDatabase or
    * getWritableDatabase call.
    */
   public DataBase(Context context)
   {
      // Schema version 7. The helper compares it with the version stored in the file: a higher
      // number makes the next open call onUpgrade, and a missing file gets onCreate instead.
      super(context, dbName, null, 7);
   }

   /**
    * Runs only when the database file does not yet exist. It creates all six tables and then seeds
    * row 1 in Options, Savegame, Multiplayer and RateCount, while Profile and Highscore start
    * empty.
    */
   @Override
   public void onCreate(SQLiteDatabase db)
   {
      ZalvaniaLog.v("XTREMEAPP", "DB create");
      String SQL;

      // This column list is repeated word for word in onUpgrade. Both copies must match, or an
      // upgraded install ends up with a different layout from a fresh one.
      SQL = "CREATE TABLE IF NOT EXISTS " + tSaveGame + " (" + fSaveGameID + " INTEGER PRIMARY KEY , "
            + fSNickname + " TEXT , " + fSAvatar + " TEXT , " + fSAvatar1 + " TEXT , " + fSAvatar2 + " TEXT , " + fSAvatar3
            + " TEXT , " + fSKIschwer + " TEXT , " + fSwithJoker + " TEXT , " + fSKIanfeanger + " TEXT , "
            + fSwithSkip + " TEXT , " + fSandererModus + " TEXT , " + fSpunkte0 + " INTEGER , " + fSpunkte1
            + " INTEGER , " + fSpunkte2 + " INTEGER , " + fSpunkte3 + " INTEGER , " + fSstufe0 + " INTEGER , "
            + fSstufe1 + " INTEGER , " + fSstufe2 + " INTEGER , " + fSstufe3 + " INTEGER , " + fSanderReihe
            + " INTEGER , " + fSStufeG1 + " TEXT , " + fSStufeG2 + " TEXT , " + fSStufeG3 + " TEXT , " + fSStufeG4
            + " TEXT , " + fSStufeG5 + " TEXT , " + fSStufeG6 + " TEXT , " + fSStufeG7 + " TEXT , " + fSStufeG8
            + " TEXT , " + fSStufeG9 + " TEXT , " + fSStufeG10 + " TEXT )";

      db.execSQL(SQL);

      // Built in two parts; the trailing comma here is what joins the next append for the IP
      // column into a valid column list.
      SQL = "CREATE TABLE IF NOT EXISTS " + tOptions + " (" + fOptionsID + " INTEGER PRIMARY KEY , " + fKiSchwer
            + " TEXT" + ", " + fKiAnfaenger + " TEXT" + ", " + fWithJoker + " TEXT" + ", " + fWithSkip + " TEXT" + ", "
            + fAndererModus + " TEXT" + ", " + fNormaleGeschwindigkeit + " TEXT" + ", " + fVibrationEnabled + " TEXT "
            + ",";
      // Closes the column list and the statement.
      SQL += fMultiplayerIP + " TEXT)";

      db.execSQL(SQL);

      SQL = "CREATE TABLE IF NOT EXISTS " + tProfile + " (" + fProfileID + " INTEGER PRIMARY KEY , " + fNickname
            + " TEXT , " + fAvatar + " TEXT " + ")";

      db.execSQL(SQL);

      // With AUTOINCREMENT SQLite never hands out an id twice, even after deletes, which
      // getLastInsertedHighscoreId depends on to find the newest row.
      SQL = "CREATE TABLE IF NOT EXISTS " + tHighscore + " (" + fHighscoreID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
            + fHNickname + " TEXT , " + fHDatum + " TEXT , " + fPunkte + " INTEGER " + ")";

      db.execSQL(SQL);

      SQL = "CREATE TABLE IF NOT EXISTS " + tMultiplayer + " (" + fMultiplayerID + " INTEGER PRIMARY KEY , "
            + fMultiplayer_Enabled + " TEXT " + ")";

      db.execSQL(SQL);

      // Single-row table for the rating prompt, addressed by id 1 like Options.
      SQL = "CREATE TABLE IF NOT EXISTS " + tRateCount + " (" + fRateCountID + " INTEGER PRIMARY KEY , "
            + fRateCounter + " INTEGER, " + fRateCountEnabled + " TEXT )";
      db.execSQL(SQL);

      // Erste Querys
      ContentValues insertOptionsValues = new ContentValues();
      // Every options accessor filters on option_id = 1. Without this row the readers fall through
      // to their catch fallbacks and the UPDATE setters change zero rows.
      insertOptionsValues.put(DataBase.fOptionsID, 1);
      insertOptionsValues.put(DataBase.fKiSchwer, "FALSE"); //Standard: Schwere KI deaktiviert
      insertOptionsValues.put(DataBase.fKiAnfaenger, "FALSE"); //Standard: Anfaenger KI deaktiviert
      insertOptionsValues.put(DataBase.fWithJoker, "TRUE"); //Standard: Joker aktiviert
      insertOptionsValues.put(DataBase.fWithSkip, "TRUE"); //Standard: Skipcards aktiviert
      insertOptionsValues.put(DataBase.fVibrationEnabled, "TRUE"); //Standard: Vibration aktiviert
      insertOptionsValues.put(DataBase.fAndererModus, "FALSE"); //Standard: Anderer Modus deaktiviert

      insertOptionsValues.put(DataBase.fNormaleGeschwindigkeit, "FALSE"); //Standard: Normale Geschwindigkeit deaktiviert
      // Default multiplayer address; getMultiplayerIP returns it until setMultiplayerIP overwrites
      // it.
      insertOptionsValues.put(DataBase.fMultiplayerIP, "203.0.113.10");
      db.insert(tOptions, null, insertOptionsValues);


      ContentValues insertSaveGameValues = new ContentValues();
      // Only the id is set, so the nickname column is NULL, which loadGame reports as no saved
      // game.
      insertSaveGameValues.put(DataBase.fSaveGameID, 1);
      db.insert(tSaveGame, null, insertSaveGameValues);

      ContentValues insertMultiplayerValues = new ContentValues();
      insertMultiplayerValues.put(DataBase.fMultiplayerID, 1);
      // Multiplayer starts disabled.
      insertMultiplayerValues.put(DataBase.fMultiplayer_Enabled, "FALSE");
      db.insert(tMultiplayer, null, insertMultiplayerValues);

      ContentValues insertRateCountValues = new ContentValues();
      insertRateCountValues.put(DataBase.fRateCountID, 1);
      // The counter starts at 0 and the prompt starts enabled.
      insertRateCountValues.put(DataBase.fRateCounter, 0);
      insertRateCountValues.put(DataBase.fRateCountEnabled, "TRUE");
      db.insert(tRateCount, null, insertRateCountValues);
   }

   /**
    * Ignores oldVersion and newVersion, so any increase of the version number runs the same steps.
    * Only Savegame and Options are dropped, which resets the save slot and all options. Profile,
    * Highscore, Multiplayer and RateCount keep their rows.
    */
   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
   {
      ZalvaniaLog.v("XTREMEAPP", "DB upgrade");
      // Dropping first is what lets the following CREATE IF NOT EXISTS build the current column
      // layout; without the drop the old table would stay as it was.
      db.execSQL("DROP TABLE IF EXISTS " + tSaveGame);
      db.execSQL("DROP TABLE IF EXISTS " + tOptions);

      String SQL = "CREATE TABLE IF NOT EXISTS " + tSaveGame + " (" + fSaveGameID + " INTEGER PRIMARY KEY , "
            + fSNickname + " TEXT , " + fSAvatar + " TEXT , " + fSAvatar1 + " TEXT , " + fSAvatar2 + " TEXT , " + fSAvatar3
            + " TEXT , " + fSKIschwer + " TEXT , " + fSwithJoker + " TEXT , " + fSKIanfeanger + " TEXT , "
            + fSwithSkip + " TEXT , " + fSandererModus + " TEXT , " + fSpunkte0 + " INTEGER , " + fSpunkte1
            + " INTEGER , " + fSpunkte2 + " INTEGER , " + fSpunkte3 + " INTEGER , " + fSstufe0 + " INTEGER , "
            + fSstufe1 + " INTEGER , " + fSstufe2 + " INTEGER , " + fSstufe3 + " INTEGER , " + fSanderReihe
            + " INTEGER , " + fSStufeG1 + " TEXT , " + fSStufeG2 + " TEXT , " + fSStufeG3 + " TEXT , " + fSStufeG4
            + " TEXT , " + fSStufeG5 + " TEXT , " + fSStufeG6 + " TEXT , " + fSStufeG7 + " TEXT , " + fSStufeG8
            + " TEXT , " + fSStufeG9 + " TEXT , " + fSStufeG10 + " TEXT )";

      db.execSQL(SQL);

      ContentValues insertSaveGameValues = new ContentValues();
      insertSaveGameValues.put(DataBase.fSaveGameID, 1);
      // Re-seeds row 1 so saveGame's UPDATE has a row to hit after the drop.
      db.insert(tSaveGame, null, insertSaveGameValues);

      SQL = "CREATE TABLE IF NOT EXISTS " + tOptions + " (" + fOptionsID + " INTEGER PRIMARY KEY , " + fKiSchwer
            + " TEXT" + ", " + fKiAnfaenger + " TEXT" + ", " + fWithJoker + " TEXT" + ", " + fWithSkip + " TEXT" + ", "
            + fAndererModus + " TEXT" + ", " + fNormaleGeschwindigkeit + " TEXT" + ", " + fVibrationEnabled + " TEXT "
            + ",";
      SQL += fMultiplayerIP + " TEXT)";
      db.execSQL(SQL);


      ContentValues insertOptionsValues = new ContentValues();
      insertOptionsValues.put(DataBase.fOptionsID, 1);
      insertOptionsValues.put(DataBase.fKiSchwer, "FALSE"); //Standard: Schwere KI deaktiviert
      insertOptionsValues.put(DataBase.fKiAnfaenger, "FALSE"); //Standard: Anfaenger KI deaktiviert
      insertOptionsValues.put(DataBase.fWithJoker, "TRUE"); //Standard: Joker aktiviert
      insertOptionsValues.put(DataBase.fWithSkip, "TRUE"); //Standard: Skipcards aktiviert
      insertOptionsValues.put(DataBase.fVibrationEnabled, "TRUE"); //Standard: Vibration aktiviert
      insertOptionsValues.put(DataBase.fAndererModus, "FALSE"); //Standard: Anderer Modus deaktiviert

      // Upgraded installs get TRUE here, while onCreate seeds FALSE, so the starting value depends
      // on which path built the table.
      insertOptionsValues.put(DataBase.fNormaleGeschwindigkeit, "TRUE"); //Standard: Normale Geschwindigkeit aktiviert
      insertOptionsValues.put(DataBase.fMultiplayerIP, "203.0.113.10");
      db.insert(tOptions, null, insertOptionsValues);


      // RateCount is not dropped, so on an existing table this CREATE does nothing. The insert of
      // id 1 then conflicts with the primary key, and SQLiteDatabase.insert reports that by
      // returning -1 instead of throwing, so the stored counter and flag are kept. Only a file
      // without the table gets it fresh.
      SQL = "CREATE TABLE IF NOT EXISTS " + tRateCount + " (" + fRateCountID + " INTEGER PRIMARY KEY , "
            + fRateCounter + " INTEGER, " + fRateCountEnabled + " TEXT )";
      db.execSQL(SQL);
      ContentValues insertRateCountValues = new ContentValues();
      insertRateCountValues.put(DataBase.fRateCountID, 1);
      insertRateCountValues.put(DataBase.fRateCounter, 0);
      insertRateCountValues.put(DataBase.fRateCountEnabled, "TRUE");
      db.insert(tRateCount, null, insertRateCountValues);
   }

   /**
    * Writes every field of the object into row 1 with UPDATE, not INSERT, so it relies on the seed
    * row from onCreate or onUpgrade. If that row is missing, zero rows change and nothing is
    * saved, with no error. A null argument throws inside the try and is only logged.
    */
   public void saveGame(SaveGameObject spiel)
   {
      SQLiteDatabase db = null;
      try
      {
         db = this.getWritableDatabase();

         ContentValues cv = new ContentValues();

         cv.put(fSNickname, spiel.getNickname());
         cv.put(fSAvatar, spiel.getAvatar());
         cv.put(fSAvatar1, spiel.getAvatar1());
         cv.put(fSAvatar2, spiel.getAvatar2());
         cv.put(fSAvatar3, spiel.getAvatar3());
         // Turned into the same "TRUE"/"FALSE" text that loadGame compares against.
         cv.put(fSKIschwer, spiel.isKiSchwer() ? "TRUE" : "FALSE");
         cv.put(fSKIanfeanger, spiel.isKiAnfaenger() ? "TRUE" : "FALSE");
         cv.put(fSwithJoker, spiel.isWithJoker() ? "TRUE" : "FALSE");
         cv.put(fSwithSkip, spiel.isWithSkip() ? "TRUE" : "FALSE");
         // The isGemeinsameStufen value goes into the andererModus column, and loadGame reads it
         // back through setGemeinsameStufen.
         cv.put(fSandererModus, spiel.isGemeinsameStufen() ? "TRUE" : "FALSE");

         cv.put(fSpunkte0, spiel.getPunkte0());
         cv.put(fSpunkte1, spiel.getPunkte1());
         cv.put(fSpunkte2, spiel.getPunkte2());
         cv.put(fSpunkte3, spiel.getPunkte3());
         cv.put(fSstufe0, spiel.getStufe0());
         cv.put(fSstufe1, spiel.getStufe1());
         cv.put(fSstufe2, spiel.getStufe2());
         cv.put(fSstufe3, spiel.getStufe3());

         cv.put(fSanderReihe, spiel.getAnderreihe());

         cv.put(fSStufeG1, spiel.isStufeG1() ? "TRUE" : "FALSE");
         cv.put(fSStufeG2, spiel.isStufeG2() ? "TRUE" : "FALSE");
         cv.put(fSStufeG3, spiel.isStufeG3() ? "TRUE" : "FALSE");
         cv.put(fSStufeG4, spiel.isStufeG4() ? "TRUE" : "FALSE");
         cv.put(fSStufeG5, spiel.isStufeG5() ? "TRUE" : "FALSE");
         cv.put(fSStufeG6, spiel.isStufeG6() ? "TRUE" : "FALSE");
         cv.put(fSStufeG7, spiel.isStufeG7() ? "TRUE" : "FALSE");
         cv.put(fSStufeG8, spiel.isStufeG8() ? "TRUE" : "FALSE");
         cv.put(fSStufeG9, spiel.isStufeG9() ? "TRUE" : "FALSE");
         cv.put(fSStufeG10, spiel.isStufeG10() ? "TRUE" : "FALSE");

         // The affected-row count returned by update is ignored, so callers cannot tell whether
         // anything was written.
         db.update(tSaveGame, cv, fSaveGameID + " = ? ", new String[]
         {
            String.valueOf(1)
         });

      }
      catch (Exception e)
      {
         // Errors are only logged; the method gives the caller no failure signal.
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         // Closing has its own try so that a failing close is logged rather than thrown out of
         // finally.
         try
         {
            if (db != null)
            {
               db.close();
            }
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Löscht den Spielstand aus der Datenbank
    */
   public void deleteSaveGame()
   {
      // Keeps row 1 and clears only the nickname. The other columns keep their old values but are
      // never read, because loadGame stops at the NULL nickname, and the kept row lets the next
      // saveGame UPDATE succeed.
      SQLiteDatabase db = null;

      try
      {
         db = this.getWritableDatabase();
         // Ein Spielstand ohne Nickname gilt als nicht vorhanden
         ContentValues cv = new ContentValues();
         // putNull writes SQL NULL, which is what loadGame checks for; an empty string would not
         // count as absent.
         cv.putNull(fSNickname);
         db.update(tSaveGame, cv, fSaveGameID + " = ? ", new String[]
         {
            String.valueOf(1)
         });
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
            {
               db.close();
            }
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   //RATE
   public int getRateCount()
   {
      // Reads the counter from row 1; returns 0 on any failure.
      SQLiteDatabase db = null;
      Cursor c = null;

      try
      {
         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT " + fRateCounter + " FROM " + tRateCount + " WHERE " + fRateCountID + " = ? ", new String[]
         {
            String.valueOf(1)
         });

         // The result of moveToFirst is not checked. On an empty cursor the following getInt
         // throws, and the catch returns 0, the same value a fresh counter holds.
         c.moveToFirst();

         return c.getInt(c.getColumnIndex(fRateCounter));
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return 0;
      }
      finally
      {
         try
         {
            // The cursor is closed before the database it reads from.
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Works on the value the caller passes rather than reading the table, so the caller has to
    * supply the stored count (for example from getRateCount) for the cycle to advance.
    */
   public void increaseRateCount(int rate)
   {
      SQLiteDatabase db = null;

      try
      {
         db = this.getWritableDatabase();
         // The limit is 5 - 1 = 4. Values below 4 go up by one and anything else resets: 3 becomes
         // 4, 4 becomes 0, 7 becomes 0, and -2 becomes -1. Fed its own output, the counter runs 0,
         // 1, 2, 3, 4, 0.
         if (rate < 5 - 1)
         {
            rate++;
         }
         else
         {
            rate = 0;
         }
         // The number is written as quoted text into an INTEGER column. SQLite's integer affinity
         // turns '4' into 4, so getInt reads it back as a number.
         db.execSQL("UPDATE " + tRateCount + " SET " + fRateCounter + " = '" + rate + "'" + " WHERE " + fRateCountID
               + " = 1");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Returns true on any failure, including a NULL column, because the equals call then throws and
    * the catch supplies true.
    */
   public boolean isRateCountEnabled()
   {
      SQLiteDatabase db = null;
      Cursor c = null;
      try
      {
         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT " + fRateCountEnabled + " FROM " + tRateCount + " WHERE " + fRateCountID + " = ? ",
               new String[]
               {
                  String.valueOf(1)
               });

         c.moveToFirst();

         // Only the exact text "TRUE" counts; "true" or any other value reads as false.
         return c.getString(c.getColumnIndex(fRateCountEnabled)).equals("TRUE");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return true;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Boolean.toString gives "true" or "false", and upper-casing yields the "TRUE"/"FALSE" that
    * isRateCountEnabled compares against. A null argument throws when it is dereferenced, is
    * logged, and nothing is written.
    */
   public void setRateCountEnabled(Boolean isActive)
   {
      SQLiteDatabase db = null;

      try
      {
         db = this.getWritableDatabase();
         db.execSQL("UPDATE " + tRateCount + " SET " + fRateCountEnabled + " = '"
               + isActive.toString().toUpperCase(Locale.getDefault()) + "'" + " WHERE " + fRateCountID + " = 1");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   // SAVEGAME

   public SaveGameObject loadGame()
   {
      // Returns null in three cases: no row 1, a row whose nickname is NULL, or any exception
      // while reading. Otherwise it returns a fully populated object.
      SQLiteDatabase db = null;
      Cursor c = null;

      try
      {

         // Created before the query but returned only once every setter has run.
         SaveGameObject savegame = new SaveGameObject();

         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT * FROM " + tSaveGame + " WHERE " + fSaveGameID + " = ? ", new String[]
         {
            String.valueOf(1)
         });

         // getCount is checked before moving the cursor, so a missing row is reported without
         // relying on an exception.
         if (c.getCount() == 0)
         {
            return null;
         }
         else
         {
            c.moveToFirst();
            // A NULL nickname marks the slot as empty; deleteSaveGame and the seed row both leave
            // it NULL.
            if (c.getString(c.getColumnIndex(fSNickname)) == null)
            {
               return null;
            }
            else
            {
               savegame.setNickname(c.getString(c.getColumnIndex(fSNickname)));
               savegame.setAvatar(c.getString(c.getColumnIndex(fSAvatar)));
               savegame.setAvatar1(c.getString(c.getColumnIndex(fSAvatar1)));
               savegame.setAvatar2(c.getString(c.getColumnIndex(fSAvatar2)));
               savegame.setAvatar3(c.getString(c.getColumnIndex(fSAvatar3)));
               // A NULL in any flag column makes equals throw, and the catch then turns the whole
               // load into null rather than a partly filled object.
               savegame.setKiSchwer(c.getString(c.getColumnIndex(fSKIschwer)).equals("TRUE"));
               savegame.setKiAnfaenger(c.getString(c.getColumnIndex(fSKIanfeanger)).equals("TRUE"));
               savegame.setWithJoker(c.getString(c.getColumnIndex(fSwithJoker)).equals("TRUE"));
               savegame.setWithSkip(c.getString(c.getColumnIndex(fSwithSkip)).equals("TRUE"));
               savegame.setGemeinsameStufen(c.getString(c.getColumnIndex(fSandererModus)).equals("TRUE"));

               savegame.setPunkte0(c.getInt(c.getColumnIndex(fSpunkte0)));
               savegame.setPunkte1(c.getInt(c.getColumnIndex(fSpunkte1)));
               savegame.setPunkte2(c.getInt(c.getColumnIndex(fSpunkte2)));
               savegame.setPunkte3(c.getInt(c.getColumnIndex(fSpunkte3)));
               savegame.setStufe0(c.getInt(c.getColumnIndex(fSstufe0)));
               savegame.setStufe1(c.getInt(c.getColumnIndex(fSstufe1)));
               savegame.setStufe2(c.getInt(c.getColumnIndex(fSstufe2)));
               savegame.setStufe3(c.getInt(c.getColumnIndex(fSstufe3)));
               // Integer columns read as 0 when they hold NULL, so an unset points or stufe value
               // loads as 0.
               savegame.setAnderreihe(c.getInt(c.getColumnIndex(fSanderReihe)));

               savegame.setStufeG1(c.getString(c.getColumnIndex(fSStufeG1)).equals("TRUE"));
               savegame.setStufeG2(c.getString(c.getColumnIndex(fSStufeG2)).equals("TRUE"));
               savegame.setStufeG3(c.getString(c.getColumnIndex(fSStufeG3)).equals("TRUE"));
               savegame.setStufeG4(c.getString(c.getColumnIndex(fSStufeG4)).equals("TRUE"));
               savegame.setStufeG5(c.getString(c.getColumnIndex(fSStufeG5)).equals("TRUE"));
               savegame.setStufeG6(c.getString(c.getColumnIndex(fSStufeG6)).equals("TRUE"));
               savegame.setStufeG7(c.getString(c.getColumnIndex(fSStufeG7)).equals("TRUE"));
               savegame.setStufeG8(c.getString(c.getColumnIndex(fSStufeG8)).equals("TRUE"));
               savegame.setStufeG9(c.getString(c.getColumnIndex(fSStufeG9)).equals("TRUE"));
               savegame.setStufeG10(c.getString(c.getColumnIndex(fSStufeG10)).equals("TRUE"));

               return savegame;
            }
         }

      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return null;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   // OPTIONS
   public boolean isVibrationEnabled()
   {
      // Returns false when the row or column cannot be read, although the seeded default is TRUE.
      SQLiteDatabase db = null;
      Cursor c = null;
      try
      {
         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT " + fVibrationEnabled + " FROM " + tOptions + " WHERE " + fOptionsID + " = ? ",
               new String[]
               {
                  String.valueOf(1)
               });
         c.moveToFirst();

         // Exact match against "TRUE", as in every reader here.
         return c.getString(c.getColumnIndex(fVibrationEnabled)).equals("TRUE");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return false;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Upper-cases the boxed Boolean as setRateCountEnabled does; a null argument throws, is logged,
    * and nothing changes.
    */
   public void setVibrationEnabled(Boolean isActive)
   {
      SQLiteDatabase db = null;

      try
      {
         db = this.getWritableDatabase();
         db.execSQL("UPDATE " + tOptions + " SET " + fVibrationEnabled + " = '"
               + isActive.toString().toUpperCase(Locale.getDefault()) + "'" + " WHERE " + fOptionsID + " = 1");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Falls back to false on failure, matching the seeded default.
    */
   public boolean isKIanfaenger()
   {
      SQLiteDatabase db = null;
      Cursor c = null;
      try
      {
         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT " + fKiAnfaenger + " FROM " + tOptions + " WHERE " + fOptionsID + " = ? ", new String[]
         {
            String.valueOf(1)
         });
         c.moveToFirst();

         return c.getString(c.getColumnIndex(fKiAnfaenger)).equals("TRUE");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return false;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Takes a primitive boolean and maps it with a conditional, so there is no null case, unlike
    * the Boolean setters.
    */
   public void setKIanfaenger(boolean isActive)
   {
      SQLiteDatabase db = null;

      try
      {
         db = this.getWritableDatabase();
         db.execSQL("UPDATE " + tOptions + " SET " + fKiAnfaenger + " = '" + (isActive ? "TRUE" : "FALSE") + "'"
               + " WHERE " + fOptionsID + " = 1");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Falls back to false on failure, matching the seeded default.
    */
   public boolean isKIschwer()
   {
      SQLiteDatabase db = null;
      Cursor c = null;

      try
      {
         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT " + fKiSchwer + " FROM " + tOptions + " WHERE " + fOptionsID + " = ? ", new String[]
         {
            String.valueOf(1)
         });
         c.moveToFirst();

         return c.getString(c.getColumnIndex(fKiSchwer)).equals("TRUE");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return false;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Same write pattern as setKIanfaenger, against the kischwer column.
    */
   public void setKIschwer(boolean isActive)
   {
      SQLiteDatabase db = null;

      try
      {
         db = this.getWritableDatabase();
         db.execSQL("UPDATE " + tOptions + " SET " + fKiSchwer + " = '" + (isActive ? "TRUE" : "FALSE") + "'"
               + " WHERE " + fOptionsID + " = 1");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   //Geschwindigkeit
   public boolean isNormaleGeschwindigkeit()
   {
      // Falls back to false on failure; the stored default is FALSE after onCreate and TRUE after
      // onUpgrade.
      SQLiteDatabase db = null;
      Cursor c = null;

      try
      {
         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT " + fNormaleGeschwindigkeit + " FROM " + tOptions + " WHERE " + fOptionsID + " = ? ",
               new String[]
               {
                  String.valueOf(1)
               });
         c.moveToFirst();

         return c.getString(c.getColumnIndex(fNormaleGeschwindigkeit)).equals("TRUE");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return false;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Writes "TRUE" or "FALSE" to row 1 of Options.
    */
   public void setNormaleGeschwindigkeit(boolean isActive)
   {
      SQLiteDatabase db = null;
      try
      {
         db = this.getWritableDatabase();
         db.execSQL("UPDATE " + tOptions + " SET " + fNormaleGeschwindigkeit + " = '" + (isActive ? "TRUE" : "FALSE") + "'"
               + " WHERE " + fOptionsID + " = 1");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   //Multiplayer
   public String getMultiplayerIP()
   {
      // Returns the stored text unchanged. It gives null if the read fails, and also when the
      // column holds NULL.
      SQLiteDatabase db = null;
      Cursor c = null;

      try
      {
         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT " + fMultiplayerIP + " FROM " + tOptions + " WHERE " + fOptionsID + " = ? ", new String[]
         {
            String.valueOf(1)
         });
         c.moveToFirst();

         // No format check is made here; whatever setMultiplayerIP stored comes back.
         return c.getString(c.getColumnIndex(fMultiplayerIP));
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return null;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Writes the given text as the multiplayer address of row 1.
    */
   public void setMultiplayerIP(String strIP)
   {
      SQLiteDatabase db = null;

      try
      {
         db = this.getWritableDatabase();
         // The value travels in the bind-argument array, so quotes or other characters in strIP
         // end up in the column as text instead of becoming part of the statement.
         db.execSQL("UPDATE " + tOptions + " SET " + fMultiplayerIP + " = ?" + " WHERE " + fOptionsID + " = 1",
               new Object[]
               {
                  strIP
               });
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   // Anderer MODUS
   public boolean isAndererModus()
   {
      // Falls back to false on failure, matching the seeded default.
      SQLiteDatabase db = null;
      Cursor c = null;

      try
      {
         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT " + fAndererModus + " FROM " + tOptions + " WHERE " + fOptionsID + " = ? ", new String[]
         {
            String.valueOf(1)
         });
         c.moveToFirst();
         return c.getString(c.getColumnIndex(fAndererModus)).equals("TRUE");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return false;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Writes the flag to the same andererModus column name that the Savegame table also uses, but
    * in the Options table.
    */
   public void setAndererModus(boolean isActive)
   {
      SQLiteDatabase db = null;

      try
      {
         db = this.getWritableDatabase();
         db.execSQL("UPDATE " + tOptions + " SET " + fAndererModus + " = '" + (isActive ? "TRUE" : "FALSE") + "'"
               + " WHERE " + fOptionsID + " = 1");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Falls back to true on failure, matching the seeded default.
    */
   public boolean isWithJoker()
   {
      SQLiteDatabase db = null;
      Cursor c = null;

      try
      {
         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT " + fWithJoker + " FROM " + tOptions + " WHERE " + fOptionsID + " = ? ", new String[]
         {
            String.valueOf(1)
         });
         c.moveToFirst();
         return c.getString(c.getColumnIndex(fWithJoker)).equals("TRUE");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         // Unlike most option readers, this fallback is true.
         return true;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Writes "TRUE" or "FALSE" to the withJoker column of row 1.
    */
   public void setWithJoker(boolean isActive)
   {
      SQLiteDatabase db = null;

      try
      {
         db = this.getWritableDatabase();
         db.execSQL("UPDATE " + tOptions + " SET " + fWithJoker + " = '" + (isActive ? "TRUE" : "FALSE") + "'"
               + " WHERE " + fOptionsID + " = 1");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Falls back to true on failure, matching the seeded default.
    */
   public boolean isWithSkipcards()
   {
      SQLiteDatabase db = null;
      Cursor c = null;

      try
      {
         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT " + fWithSkip + " FROM " + tOptions + " WHERE " + fOptionsID + " = ? ", new String[]
         {
            String.valueOf(1)
         });
         c.moveToFirst();
         return c.getString(c.getColumnIndex(fWithSkip)).equals("TRUE");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return true;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }

   }

   /**
    * Writes "TRUE" or "FALSE" to the withSkip column of row 1.
    */
   public void setWithSkipcards(boolean isActive)
   {
      SQLiteDatabase db = null;

      try
      {
         db = this.getWritableDatabase();
         db.execSQL("UPDATE " + tOptions + " SET " + fWithSkip + " = '" + (isActive ? "TRUE" : "FALSE") + "'"
               + " WHERE " + fOptionsID + " = 1");
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }

   }

   // PROFILE

   public String getNickname()
   {
      // Profile is never seeded, so this returns null until setNewProfile has stored row 1.
      SQLiteDatabase db = null;
      Cursor c = null;
      try
      {
         db = this.getReadableDatabase();
         c = db.rawQuery("SELECT " + fNickname + " FROM " + tProfile + " WHERE " + fProfileID + " = ? ", new String[]
         {
            String.valueOf(1)
         });

         String nickname;
         // An empty result means no profile yet; the null return here is separate from the null
         // returned on errors.
         if (c.getCount() == 0)
         {
            return null;
         }
         else
         {
            c.moveToFirst();
            nickname = c.getString(c.getColumnIndex(fNickname));
            return nickname;
         }
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return null;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Reads the avatar text of profile row 1, with the same null cases as getNickname.
    */
   public String getAvatar()
   {
      SQLiteDatabase db = null;
      Cursor c = null;
      try
      {
         db = this.getReadableDatabase();

         c = db.rawQuery("SELECT " + fAvatar + " FROM " + tProfile + " WHERE " + fProfileID + " = ? ", new String[]
         {
            String.valueOf(1)
         });

         String avatar;
         if (c.getCount() == 0)
         {
            return null;
         }
         else
         {
            c.moveToFirst();
            avatar = c.getString(c.getColumnIndex(fAvatar));
            return avatar;
         }
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return null;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Inserts row 1 with a fixed id. If a profile already exists, the insert conflicts and returns
    * -1 without throwing, so the old values stay; changes to an existing profile go through
    * updateProfile.
    */
   public void setNewProfile(String nickname, String avatar)
   {
      SQLiteDatabase db = null;
      try
      {
         db = this.getWritableDatabase();
         ContentValues nData = new ContentValues();
         nData.put(fProfileID, 1);
         nData.put(fNickname, nickname);
         nData.put(fAvatar, avatar);

         // The insert result is not checked.
         db.insert(tProfile, null, nData);
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * UPDATE only. If setNewProfile never ran, zero rows change and no profile is created.
    */
   public void updateProfile(String nickname, String avatar)
   {
      SQLiteDatabase db = null;
      try
      {

         db = this.getWritableDatabase();
         ContentValues nData = new ContentValues();
         // The id is set again to the same value 1, so the key of the row does not change.
         nData.put(fProfileID, 1);
         nData.put(fNickname, nickname);
         nData.put(fAvatar, avatar);

         db.update(tProfile, nData, fProfileID + "=?", new String[]
         {
            String.valueOf(1)
         });
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   // HIGHSCORE
   public void setHighscore(String nickname, String datum, int punkte)
   {
      // Each call appends a new row with no duplicate check, so one nickname can appear many
      // times. The id is not put and comes from AUTOINCREMENT, and datum is stored exactly as
      // given.
      SQLiteDatabase db = null;
      try
      {
         db = this.getWritableDatabase();

         ContentValues nData = new ContentValues();
         nData.put(fHNickname, nickname);
         nData.put(fHDatum, datum);
         nData.put(fPunkte, punkte);

         db.insert(tHighscore, null, nData);

      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

      }
      finally
      {
         try
         {
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Returns null rather than an empty list when the table is empty or the query fails, so callers
    * must check for null.
    */
   public ArrayList<Highscore> getHighscoreTop10()
   {
      SQLiteDatabase db = null;
      Cursor c = null;

      try
      {
         ArrayList<Highscore> highscoreArray = new ArrayList<Highscore>();

         db = this.getReadableDatabase();

         // Ordered by the punkte column, with the limit argument "10" capping the result at ten
         // rows.
         c = db.query(tHighscore, new String[]
         {
            fHighscoreID, fHNickname, fHDatum, fPunkte
         }/* Table Records */, null, null, null, null, fPunkte, String.valueOf(10));

         if (c.getCount() == 0)
         {
            return null;
         }
         else
         {
            // moveToFirst positions the cursor on the first row, which is read before the loop;
            // moveToNext then covers the remaining rows. The column indexes are looked up once and
            // reused.
            c.moveToFirst();
            int idColumn = c.getColumnIndex(fHighscoreID);
            int nameColumn = c.getColumnIndex(fHNickname);
            int datumColumn = c.getColumnIndex(fHDatum);
            int punkteColumn = c.getColumnIndex(fPunkte);
            highscoreArray.add(new Highscore(c.getInt(idColumn), c.getString(nameColumn), c.getString(datumColumn),
                  c.getInt(punkteColumn)));

            while (c.moveToNext())
            {
               highscoreArray.add(new Highscore(c.getInt(idColumn), c.getString(nameColumn), c.getString(datumColumn),
                     c.getInt(punkteColumn)));
            }
            return highscoreArray;
         }
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         return null;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Same as getHighscoreTop10 without the limit: every row, ordered by the punkte column, or null
    * when there are none.
    */
   public ArrayList<Highscore> getHighscoreAll()
   {
      SQLiteDatabase db = null;
      Cursor c = null;

      try
      {
         ArrayList<Highscore> highscoreArray = new ArrayList<Highscore>();

         db = this.getReadableDatabase();

         // With no limit argument, this overload returns the whole table.
         c = db.query(tHighscore, new String[]
         {
            fHighscoreID, fHNickname, fHDatum, fPunkte
         }/* Table Records */, null, null, null, null, fPunkte);

         if (c.getCount() == 0)
         {
            return null;
         }
         else
         {
            c.moveToFirst();
            int idColumn = c.getColumnIndex(fHighscoreID);
            int nameColumn = c.getColumnIndex(fHNickname);
            int datumColumn = c.getColumnIndex(fHDatum);
            int punkteColumn = c.getColumnIndex(fPunkte);
            highscoreArray.add(new Highscore(c.getInt(idColumn), c.getString(nameColumn), c.getString(datumColumn),
                  c.getInt(punkteColumn)));

            while (c.moveToNext())
            {
               highscoreArray.add(new Highscore(c.getInt(idColumn), c.getString(nameColumn), c.getString(datumColumn),
                     c.getInt(punkteColumn)));
            }
            return highscoreArray;
         }
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         return null;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

   /**
    * Returns the largest highscore id, which with AUTOINCREMENT belongs to the newest row still
    * present. For example, after three inserts on an empty table it returns 3.
    */
   public int getLastInsertedHighscoreId()
   {
      SQLiteDatabase db = null;
      Cursor c = null;

      try
      {
         db = this.getReadableDatabase();
         // Sorting the ids descending and keeping one row yields the maximum id without reading
         // the rest of the table.
         c = db.rawQuery("SELECT " + fHighscoreID + " from " + tHighscore + " ORDER BY " + fHighscoreID
               + " DESC limit 1", null);

         if (c.getCount() == 0)
         {
            // 0 stands for an empty table or a failed read; real ids start at 1, so it never
            // matches a stored row.
            return 0;
         }
         else
         {
            c.moveToFirst();
            return c.getInt(c.getColumnIndex(fHighscoreID));
         }
      }
      catch (Exception e)
      {
         ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());

         return 0;
      }
      finally
      {
         try
         {
            if (c != null)
               c.close();
            if (db != null)
               db.close();
         }
         catch (Exception e)
         {
            ZalvaniaLog.v("XTREMEAPP", "DB " + e.getLocalizedMessage());
         }
      }
   }

}
