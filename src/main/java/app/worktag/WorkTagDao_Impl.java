/*
 * Database access for WorkTag rows. The b adapter binds an entity's a and b fields to the tag and
 * work_spec_id columns of an INSERT OR IGNORE. The query method a returns the distinct tags for
 * one work spec id, through a cursor that is closed on every path.
 */
package app.worktag;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDao_Impl implements WorkTagDao {
  public final g1.g_2 a;

  public final g1.b_2<WorkTag> b;

  public WorkTagDao_Impl(final g1.g_2 __db) {
    this.a = __db;
    this.b = new g1.b_2<WorkTag>(__db) {
      @Override
      public String b() {
        // With OR IGNORE, SQLite skips any row that breaks a table constraint and raises no error.
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void d(final l1.f_2 statement,
          final WorkTag entity) {
        // Null fields are bound as SQL NULL rather than as strings.
        if (entity.a == null) {
          statement.j.bindNull(1);
        } else {
          statement.j.bindString(1, entity.a);
        }
        if (entity.b == null) {
          statement.j.bindNull(2);
        } else {
          statement.j.bindString(2, entity.b);
        }
      }
    };
  }

  @Override
  public List<String> a(final String id) {
    final String _sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?";
    final g1.i_2 _statement = g1.i_2.b(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; since work_spec_id=NULL never matches in SQL, the result is then an
    // empty list.
    if (id == null) {
      _statement.i(_argIndex);
    } else {
      _statement.k(_argIndex, id);
    }
    a.b();
    final Cursor _cursor = i1.b_2.a(a, _statement, false, null);
    try {
      // The list is presized to the cursor's row count, and column 0 is the only column selected.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.l();
    }
  }
}
