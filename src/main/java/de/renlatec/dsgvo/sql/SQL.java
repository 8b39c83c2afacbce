/*
 * Wraps one JDBC connection to MySQL on port 3306, opened in the constructor; a failed connect is
 * rethrown as RuntimeException. update prints errors and returns nothing, and query returns null
 * when it fails.
 */
package de.renlatec.dsgvo.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SQL {

    private Connection connection;

    public SQL(String host, String database, String user, String password) {
        try {
            connection = DriverManager.getConnection("jdbc:mysql://" + host + ":3306/" + database, user, password);
        } catch (SQLException throwables) {
            throw new RuntimeException(throwables);
        }
    }

    public void update(String qry) {
        try (Statement statement = connection.createStatement()) {
            statement.executeUpdate(qry);
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    public ResultSet query(String qry) {
        try {
            // The Statement is left open here, because closing it would also close the ResultSet
            // it returns.
            return connection.createStatement().executeQuery(qry);
        } catch (SQLException throwables) {
            throwables.printStackTrace();
            return null;
        }
    }
}
