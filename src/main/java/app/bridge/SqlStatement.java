package app.bridge;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A query that carries its SQL and binds its own arguments.
 */
public interface SqlStatement {
    /**
     * Returns the SQL string wrapped by this instance.
     */
    String getSql();

    /**
     * Binds the arguments to the given statement.
     */
    void bindArguments(SupportSQLiteProgram statement);
}
