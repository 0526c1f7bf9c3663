/*
 * Checks both login outcomes. A wrong password keeps the login frame showing, with no connection
 * and no menu. A correct login hides the frame and leaves myLgn holding a connection that answers
 * isValid within two seconds.
 */
package Poliklinik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Test;

public class FrameLoginTest {

    @After
    public void tutup() throws Exception {
        Layar.tutup();
    }

    @Test
    public void loginSalahTetapDiLogin() throws Exception {
        FrameLogin login = Layar.buka(Layar.USER, "salah");
        String pesan = Layar.pesan(() -> ((JButton) Layar.ambil(login, "btnLogin")).doClick());
        assertEquals("LOGIN GAGAL \n User atau Password Salah", pesan);
        assertTrue(login.isShowing());
        assertNull(login.getConnDB());
        assertNull(Layar.jendela(FrameMenu.class));
    }

    @Test
    public void loginBenarMembukaMenu() throws Exception {
        FrameMenu menu = Layar.masuk();
        assertNotNull(menu);
        assertFalse(FrameLogin.myLgn.isShowing());
        assertTrue(FrameLogin.myLgn.getConnDB().isValid(2));
    }
}
