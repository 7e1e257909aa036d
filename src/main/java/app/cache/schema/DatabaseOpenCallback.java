/*
 * Supplies the database object's lifecycle hooks and a structure check for four tables. Two hooks
 * run fixed statements on the handle through its n method, and three of them walk the database's
 * list f. The hook d stores the handle on the database before anything else runs. The check in g
 * builds an expected description for each table, reads the current one from the handle, and stops
 * at the first table that differs, reporting both descriptions. State shared across hooks lives in
 * the AppDatabase_Impl given at construction: its field a and its list f.
 */
package app.cache.schema;

import java.util.HashMap;
import java.util.HashSet;

import app.scanning.service.CognitoSignIn;
import net.pelvevik.android.core.database.AppDatabase_Impl;
import tracking.LabeledTimestamp;

import x0.o;

public final class DatabaseOpenCallback extends o.a_2 {
    /**
     * Database whose field a is written by d and whose list f is walked by b, c and d; it stays
     * the same for the object's lifetime.
     */
    public final AppDatabase_Impl database;

    /**
     * Keeps the given database for the later hooks and passes 11 to the superclass constructor
     * unchanged; a null database is not checked here and would only fail once b, c or d reads from
     * it.
     */
    public DatabaseOpenCallback(AppDatabase_Impl database) {
        super(11);
        this.database = database;
    }

    /**
     * Runs six statements on _db, each through n, in the order written and with no branching; if
     * one call throws, the statements after it are not run.
     */
    @Override
    public final void a(d1.a_2 _db) {
        _db.n(LabeledTimestamp.decode(""));
        _db.n(CognitoSignIn.xorDecode(""));
        _db.n(LabeledTimestamp.decode(""));
        _db.n(CognitoSignIn.xorDecode(""));
        _db.n(LabeledTimestamp.decode(""));
        _db.n(CognitoSignIn.xorDecode(""));
    }

    /**
     * Runs four statements on _db in order and then walks database.f by index, so the statements
     * are done even when there is nothing to walk.
     */
    @Override
    public final void b(d1.a_2 _db) {
        _db.n(LabeledTimestamp.decode(""));
        _db.n(CognitoSignIn.xorDecode(""));
        _db.n(LabeledTimestamp.decode(""));
        _db.n(CognitoSignIn.xorDecode(""));
        // f may be null, and then the walk is skipped entirely.
        if (database.f != null) {
            int _size = database.f.size();
            // The size is read once before the loop, so entries added during the walk are not
            // visited; getClass is called only so that a null entry throws NullPointerException at
            // this point.
            for (int _i = 0; _i < _size; _i = _i + 1) {
                // each registered callback must be non-null
                database.f.get(_i).getClass();
            }
        }
    }

    /**
     * Performs the same null-entry walk as the end of b, without a handle and without running any
     * statements.
     */
    @Override
    public final void c() {
        if (database.f != null) {
            int _size = database.f.size();
            for (int _i = 0; _i < _size; _i = _i + 1) {
                // each registered callback must be non-null
                database.f.get(_i).getClass();
            }
        }
    }

    /**
     * Assigns the handle to database.a first, then calls database.l, then calls a(_db) on each
     * entry of f in index order.
     */
    @Override
    public final void d(d1.a_2 _db) {
        database.a = _db;
        // Runs after the assignment above and before the entries of f, so code in l that reads
        // database.a sees this handle.
        database.l(_db);
        if (database.f != null) {
            int _size = database.f.size();
            for (int _i = 0; _i < _size; _i = _i + 1) {
                // Entries are called in index order, and an exception from one stops the entries
                // after it.
                database.f.get(_i).a(_db);
            }
        }
    }

    /**
     * Overrides e with an empty body, so calling it has no effect.
     */
    @Override
    public final void e() {}

    /**
     * Hands _db to z0.c_2.a and does nothing else.
     */
    @Override
    public final void f(d1.a_2 _db) {
        z0.c_2.a(_db);
    }

    /**
     * Checks four tables in a fixed order, comparing each expected description against the current
     * one with equals. The first mismatch returns an o.b_2 carrying a message and false, so the
     * tables after it go unchecked. If all four match, it returns o.b_2(null, true). For example,
     * if the first table matches and the second does not, the result holds the second table's
     * expected and found descriptions, and the third and fourth are never read.
     */
    @Override
    public final o.b_2 g(d1.a_2 _db) {
        // Initial capacity 6 matches the six entries put below. Each value is a z0.d_2.a_2 built
        // from two strings, a flag, an int and two more arguments, and only the first entry has 1
        // as its int.
        HashMap _columnsQuestionnaireRecord = new HashMap(6);
        _columnsQuestionnaireRecord.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), true, 1, null, 1));
        _columnsQuestionnaireRecord.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsQuestionnaireRecord.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsQuestionnaireRecord.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), true, 0, null, 1));
        _columnsQuestionnaireRecord.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsQuestionnaireRecord.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));

        // Both sets start empty and nothing is added to them, so the expected description is built
        // from the column map plus two empty sets.
        HashSet<Object> _foreignKeysQuestionnaireRecord = new HashSet<Object>(0);
        HashSet<Object> _indicesQuestionnaireRecord = new HashSet<Object>(0);
        z0.d_2 _infoQuestionnaireRecord = new z0.d_2(LabeledTimestamp.decode(""), _columnsQuestionnaireRecord, _foreignKeysQuestionnaireRecord, _indicesQuestionnaireRecord);
        // Reads the table's current description from _db; the expected one is compared against
        // this value.
        z0.d_2 _existingQuestionnaireRecord = z0.d_2.a(_db, CognitoSignIn.xorDecode(""));
        if (!_infoQuestionnaireRecord.equals(_existingQuestionnaireRecord)) {
            // The message is a prefix, the expected description, a separator and the found
            // description, joined through their toString; insert at index 0 on an empty builder
            // acts like append.
            return new o.b_2(new StringBuilder().insert(0, LabeledTimestamp.decode("")).append(_infoQuestionnaireRecord).append(CognitoSignIn.xorDecode("")).append(_existingQuestionnaireRecord).toString(), false);
        }

        // Second table, with thirteen entries and capacity 13. As in the first table, only the
        // first entry has 1 as its int, and every later entry has its flag false.
        HashMap _columnsUser = new HashMap(13);
        _columnsUser.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), true, 1, null, 1));
        _columnsUser.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsUser.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsUser.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsUser.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsUser.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsUser.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsUser.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsUser.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsUser.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsUser.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsUser.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsUser.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));

        HashSet<Object> _foreignKeysUser = new HashSet<Object>(0);
        HashSet<Object> _indicesUser = new HashSet<Object>(0);
        z0.d_2 _infoUser = new z0.d_2(CognitoSignIn.xorDecode(""), _columnsUser, _foreignKeysUser, _indicesUser);
        z0.d_2 _existingUser = z0.d_2.a(_db, LabeledTimestamp.decode(""));
        // Reached only if the first table matched.
        if (!_infoUser.equals(_existingUser)) {
            return new o.b_2(new StringBuilder().insert(0, CognitoSignIn.xorDecode("")).append(_infoUser).append(LabeledTimestamp.decode("")).append(_existingUser).toString(), false);
        }

        // Third table, with sixteen entries. Besides the first entry, the third, fourth and
        // seventh also have their flag set to true.
        HashMap _columnsQuestionOrder = new HashMap(16);
        _columnsQuestionOrder.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), true, 1, null, 1));
        _columnsQuestionOrder.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsQuestionOrder.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), true, 0, null, 1));
        _columnsQuestionOrder.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), true, 0, null, 1));
        _columnsQuestionOrder.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsQuestionOrder.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsQuestionOrder.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), true, 0, null, 1));
        _columnsQuestionOrder.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsQuestionOrder.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsQuestionOrder.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsQuestionOrder.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsQuestionOrder.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsQuestionOrder.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsQuestionOrder.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsQuestionOrder.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), false, 0, null, 1));
        _columnsQuestionOrder.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));

        HashSet<Object> _foreignKeysQuestionOrder = new HashSet<Object>(0);
        HashSet<Object> _indicesQuestionOrder = new HashSet<Object>(0);
        z0.d_2 _infoQuestionOrder = new z0.d_2(CognitoSignIn.xorDecode(""), _columnsQuestionOrder, _foreignKeysQuestionOrder, _indicesQuestionOrder);
        z0.d_2 _existingQuestionOrder = z0.d_2.a(_db, LabeledTimestamp.decode(""));
        // Reached only after the first two tables matched.
        if (!_infoQuestionOrder.equals(_existingQuestionOrder)) {
            return new o.b_2(new StringBuilder().insert(0, CognitoSignIn.xorDecode("")).append(_infoQuestionOrder).append(LabeledTimestamp.decode("")).append(_existingQuestionOrder).toString(), false);
        }

        // Fourth table, with six entries; every entry except the second has its flag set to true.
        HashMap _columnsQuestion = new HashMap(6);
        _columnsQuestion.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), true, 1, null, 1));
        _columnsQuestion.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), false, 0, null, 1));
        _columnsQuestion.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), true, 0, null, 1));
        _columnsQuestion.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), true, 0, null, 1));
        _columnsQuestion.put(CognitoSignIn.xorDecode(""), new z0.d_2.a_2(LabeledTimestamp.decode(""), CognitoSignIn.xorDecode(""), true, 0, null, 1));
        _columnsQuestion.put(LabeledTimestamp.decode(""), new z0.d_2.a_2(CognitoSignIn.xorDecode(""), LabeledTimestamp.decode(""), true, 0, null, 1));

        HashSet<Object> _foreignKeysQuestion = new HashSet<Object>(0);
        HashSet<Object> _indicesQuestion = new HashSet<Object>(0);
        z0.d_2 _infoQuestion = new z0.d_2(CognitoSignIn.xorDecode(""), _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        z0.d_2 _existingQuestion = z0.d_2.a(_db, LabeledTimestamp.decode(""));
        // Reached only after the first three tables matched.
        if (!_infoQuestion.equals(_existingQuestion)) {
            return new o.b_2(new StringBuilder().insert(0, CognitoSignIn.xorDecode("")).append(_infoQuestion).append(LabeledTimestamp.decode("")).append(_existingQuestion).toString(), false);
        }

        // Only reached when all four comparisons matched, and the message is null alongside true.
        return new o.b_2(null, true);
    }
}
