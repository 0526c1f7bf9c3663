/*
 * Login window and program entry point. The user name and password open the JDBC connection that
 * the other windows and models reach through the static myLgn. On success it hides itself and
 * opens the menu; on failure it shows a dialog and stays open.
 */
package Poliklinik;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class FrameLogin extends javax.swing.JFrame {
    /**
     * Assigned in main. The data models read the connection through it, so it must point at the
     * frame that logged in.
     */
    public static FrameLogin myLgn;                                             //login yang aktif//
    /**
     * Null until a login succeeds. Because the frame is later only hidden, the connection stays
     * reachable afterwards.
     */
    private Connection connDB;                                                  //conn//

    public FrameLogin() {
        initComponents();
    }

    public Connection getConnDB() {
        return connDB;
    }

    private void initComponents() {
        jPanel1 = new JPanel(new GridLayout(0, 2, 5, 5));
        txtUser = new JTextField(15);
        txtPassword = new JPasswordField(15);
        btnLogin = new JButton();

        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("LOGIN POLIKLINIK");
        setResizable(false);

        jPanel1.setBackground(new Color(0, 153, 255));
        jPanel1.add(new JLabel("User            :"));
        jPanel1.add(txtUser);
        jPanel1.add(new JLabel("Password     :"));
        jPanel1.add(txtPassword);

        btnLogin.setText("LOGIN");
        btnLogin.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLoginActionPerformed(evt);
            }
        });
        jPanel1.add(btnLogin);
        // Pressing Enter in either field triggers the login.
        getRootPane().setDefaultButton(btnLogin);

        getContentPane().add(jPanel1);
        pack();
        setLocationRelativeTo(null);
    }

    private void btnLoginActionPerformed(ActionEvent evt) {
        // The system property poliklinik.db can point at another database; otherwise the built-in
        // MariaDB URL is used.
        String url = System.getProperty("poliklinik.db", "jdbc:mariadb://localhost:3306/poliklinik");
        try {
            connDB = DriverManager.getConnection(url, txtUser.getText(), new String(txtPassword.getPassword()));
        } catch (SQLException e) {
            System.out.println("Error : " + e);
            JOptionPane.showMessageDialog(null, "LOGIN GAGAL \n User atau Password Salah");
            return;
        }
        FrameMenu fm = new FrameMenu();
        fm.setVisible(true);
        this.setVisible(false);
    }

    public static void main(String args[]) {
        // The frame is created and shown on the event thread.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                myLgn = new FrameLogin();
                myLgn.setVisible(true);
            }
        });
    }

    private JPanel jPanel1;
    private JButton btnLogin;
    private JTextField txtUser;
    private JPasswordField txtPassword;
}
