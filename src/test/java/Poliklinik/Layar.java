/*
 * Test helpers that drive the Swing login and menu windows from the test thread and check what
 * they show. buka starts the program and fills in the login, masuk clicks login and returns the
 * menu, and pesan runs an action and returns the text of the message it raises. Widgets are
 * reached through private fields with ambil or a search of the component tree with cari, and every
 * change to a widget runs on the event thread through edt. A separate JDBC connection lets tests
 * seed and remove rows, and tutup disposes every window between tests.
 */
package Poliklinik;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Drives the program's windows the way a user does: logs in, clicks, reads and closes the messages. */
class Layar {
    static final String USER = "admin", PASSWORD = "admin123";

    /** A connection of the test's own, to put rows in and take them out again. */
    static Connection db() throws Exception {
        // The database URL is read from the poliklinik.db system property, so the test run must
        // set it.
        return DriverManager.getConnection(System.getProperty("poliklinik.db"), USER, PASSWORD);
    }

    /** Runs one statement; of a query it gives the first column of the first row, or null. */
    static String sql(String sql, String... nilai) throws Exception {
        try (Connection cn = db(); PreparedStatement ps = cn.prepareStatement(sql)) {
            // Values bind as strings, in order, to parameters counted from 1.
            for (int i = 0; i < nilai.length; i++)
                ps.setString(i + 1, nilai[i]);
            // execute gives false for an update, so an insert or a delete returns null.
            if (!ps.execute())
                return null;
            ResultSet rs = ps.getResultSet();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** Starts the program from its main and types the user name and password into the login. */
    static FrameLogin buka(String user, String password) throws Exception {
        FrameLogin.main(null);
        // This empty task returns only after every event queued before it has run, so event-thread
        // work started by main is done before myLgn is read.
        edt(() -> {});
        FrameLogin login = FrameLogin.myLgn;
        edt(() -> {
            ((JTextField) ambil(login, "txtUser")).setText(user);
            ((JTextField) ambil(login, "txtPassword")).setText(password);
        });
        return login;
    }

    /** Logs in with the right account and gives the menu that opens. */
    static FrameMenu masuk() throws Exception {
        FrameLogin login = buka(USER, PASSWORD);
        edt(() -> ((JButton) ambil(login, "btnLogin")).doClick());
        // This gives null if no menu window is showing yet.
        return jendela(FrameMenu.class);
    }

    /** The showing window of this class, the newest if there are several. */
    static <T extends Window> T jendela(Class<T> jenis) {
        T hasil = null;
        for (Window w : Window.getWindows())
            if (jenis.isInstance(w) && w.isShowing())
                hasil = jenis.cast(w);
        return hasil;
    }

    /** Selects the table's row whose first column is this id, as a click on it does. */
    static void pilih(JTable tabel, String id) throws Exception {
        edt(() -> {
            // Each row whose first cell equals id selects only itself, so with duplicates the last
            // one stays selected.
            for (int i = 0; i < tabel.getRowCount(); i++)
                if (id.equals(tabel.getValueAt(i, 0)))
                    tabel.setRowSelectionInterval(i, i);
        });
    }

    /**
     * Only fields declared on the object's own class are found, and a missing name fails the test.
     */
    static Object ambil(Object obj, String nama) {
        try {
            Field f = obj.getClass().getDeclaredField(nama);
            f.setAccessible(true);
            return f.get(obj);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Component> T cari(Container c, Class<T> jenis) {
        for (Component k : c.getComponents()) {
            // The search is depth-first; a container that matches is returned without looking
            // inside it.
            T t = jenis.isInstance(k) ? jenis.cast(k) : k instanceof Container ? cari((Container) k, jenis) : null;
            if (t != null)
                return t;
        }
        return null;
    }

    /** A mouse click, for the buttons that listen to the mouse only; call it on the event thread. */
    static void klik(Component c) {
        // This is one left click at (5, 5) with no modifiers, handled before dispatchEvent
        // returns.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
    }

    /** Runs the action on the event thread and gives the text of the message it shows, closing it. */
    static String pesan(Runnable aksi) throws Exception {
        // invokeLater leaves this thread free to poll while a modal message blocks inside the
        // action.
        SwingUtilities.invokeLater(aksi);
        long batas = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < batas) {
            for (Window w : Window.getWindows()) {
                JOptionPane op = w instanceof JDialog && w.isShowing() ? cari((JDialog) w, JOptionPane.class) : null;
                if (op != null) {
                    String teks = String.valueOf(op.getMessage());
                    // The dialog is disposed on the event thread, and the flush that follows lets
                    // the action's code after the message finish before the text is returned.
                    SwingUtilities.invokeLater(w::dispose);
                    while (w.isShowing())
                        Thread.sleep(20);
                    edt(() -> {});
                    return teks;
                }
            }
            Thread.sleep(50);
        }
        fail("no message shown");
        return null;
    }

    interface Aksi {
        void jalan() throws Exception;
    }

    static void edt(Aksi aksi) throws Exception {
        // A one-slot array carries the exception out of the lambda, which can't assign a local, so
        // it is rethrown on the caller's thread.
        Exception[] err = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                aksi.jalan();
            } catch (Exception e) {
                err[0] = e;
            }
        });
        if (err[0] != null)
            throw err[0];
    }

    /** Closes every window the test opened. */
    static void tutup() throws Exception {
        edt(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
        });
    }
}
