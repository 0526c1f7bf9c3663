/*
 * Hands out a new Statement on the login connection, or null after printing the SQLException;
 * callers must close it.
 */
package Poliklinik;

import java.sql.SQLException;
import java.sql.Statement;

public class coonnect {
    public Statement sambung() {                                                //Statement pada conn login//
        try {
            return FrameLogin.myLgn.getConnDB().createStatement();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
