/*
 * Shows the rows of a `penyakit` table in a Swing window and lets the user insert, update and
 * delete rows by id and name. The table uses a `DataPenyakit` model. A selection listener copies
 * the chosen row's two columns into the id and name text fields. Each save, update and delete
 * handler reads those same fields, gets a `Statement` from `coonnect.sambung()` and runs a
 * parameterised SQL command on that statement's connection. It then reports the affected-row count
 * in a dialog. The table only changes when REFRESH installs a new model.
 */
package Poliklinik;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FrameDataPenyakit extends javax.swing.JFrame {
    public Connection conn;

    /**
     * Creates new form FrameDataPenyakit
     */
    public FrameDataPenyakit() {
        // Builds and lays out every component and wires its listeners. The handlers below read
        // fields set here, so this must run before the frame is shown.
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        BackInsert = new JButton();
        jScrollPane1 = new JScrollPane();
        TabelPenyakit = new JTable();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        txtNamaPenyakit = new JTextField();
        jLabel8 = new JLabel();
        txtIdPenyakit = new JTextField();
        btnHapus = new JButton();
        btnSimpan = new JButton();
        btnUbah = new JButton();
        refresh1 = new JButton();

        // Closing this window ends the whole application, not just this screen.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("DATA PENYAKIT");
        setResizable(false);

        BackInsert.setText("<< BACK");
        BackInsert.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BackInsertActionPerformed(evt);
            }
        });

        // Must stay a `DataPenyakit`, because `SelectionListener` casts the table model back to
        // that type.
        TabelPenyakit.setModel(new DataPenyakit());
        // The listener sits on the selection model, which `setModel` does not replace, so it keeps
        // working after a refresh.
        TabelPenyakit.getSelectionModel().addListSelectionListener(new SelectionListener());
        jScrollPane1.setViewportView(TabelPenyakit);

        jPanel1.setBackground(new Color(0, 153, 255));

        jLabel1.setText("Nama Penyakit      :");

        jLabel8.setText("Id. Penyakit           : ");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel8)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 5, Short.MAX_VALUE)
                        .addComponent(txtIdPenyakit, GroupLayout.PREFERRED_SIZE, 240, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 10, Short.MAX_VALUE)
                        .addComponent(txtNamaPenyakit, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // Forces the id and name fields to the same width, whichever of the two preferred widths
        // is larger.
        jPanel1Layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {txtIdPenyakit, txtNamaPenyakit});

        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel8)
                    .addComponent(txtIdPenyakit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 27, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(txtNamaPenyakit, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20))
        );

        btnHapus.setText("HAPUS DATA PENYAKIT");
        // Mouse-click listeners fire only on mouse clicks, so activating these four buttons from
        // the keyboard runs none of their handlers; only `BackInsert` uses an `ActionListener`.
        btnHapus.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                btnHapusMouseClicked(evt);
            }
        });

        btnSimpan.setText("SIMPAN DATA PENYAKIT");
        btnSimpan.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                btnSimpanMouseClicked(evt);
            }
        });

        btnUbah.setText("UBAH DATA PENYAKIT");
        btnUbah.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                btnUbahMouseClicked(evt);
            }
        });

        refresh1.setText("REFRESH");
        refresh1.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                refresh1MouseClicked(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(4, 4, 4)
                        .addComponent(BackInsert, GroupLayout.PREFERRED_SIZE, 193, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refresh1, GroupLayout.DEFAULT_SIZE, 165, Short.MAX_VALUE)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(btnUbah, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btnHapus, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(btnSimpan))
                .addGap(176, 176, 176))
            .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 725, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 375, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(btnSimpan, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(11, 11, 11)
                        .addComponent(btnUbah, GroupLayout.PREFERRED_SIZE, 43, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(btnHapus, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                            .addComponent(refresh1, GroupLayout.DEFAULT_SIZE, 48, Short.MAX_VALUE)
                            .addComponent(BackInsert, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        // Gives the four linked buttons one shared height, that of the tallest, overriding their
        // individual preferred heights of 35, 43, 35 and 46.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {BackInsert, btnHapus, btnSimpan, btnUbah});

        // Sizes the frame to its preferred layout once, which stays final because resizing is
        // disabled.
        pack();
    }// </editor-fold>                        

    /**
     * Opens a new `FrameMenu` and only hides this frame, so it is not disposed.
     */
    private void BackInsertActionPerformed(ActionEvent evt) {                                           
        FrameMenu fm = new FrameMenu();
        fm.setVisible(true);
        this.setVisible(false);
    }                                          

    /**
     * Inserts one row from the two fields. The statement has no column list, so the table's
     * columns must be exactly id then name, in that order.
     */
    private void btnSimpanMouseClicked(MouseEvent evt) {                                       
        coonnect co = new coonnect();
        Statement st = co.sambung();
        int hasil = 0;
        try {
            // Field text is sent unchanged, and empty fields become empty strings; whether such a
            // row is accepted is left to the database.
            String id = txtIdPenyakit.getText();
            String nama = txtNamaPenyakit.getText();
            String sql = "insert into penyakit values(?, ?)";
            try {
                // The values are bound as parameters rather than joined into the SQL text, so
                // quotes in a name are stored literally.
                PreparedStatement ps = st.getConnection().prepareStatement(sql);
                ps.setString(1, id);
                ps.setString(2, nama);
                hasil = ps.executeUpdate();
            } catch (Exception se) {
                se.printStackTrace();
            }
            // A count of 0 means either an exception or no row written. A successful single insert
            // returns 1 and takes the success branch.
            if (hasil == 0) {
                JOptionPane.showMessageDialog(null, "DATA GAGAL DISIMPAN \n Silahkan Coba Lagi");
            } else {
                JOptionPane.showMessageDialog(null, "DATA TERSIMPAN");
            }
            // Both fields are cleared whatever the outcome. The table is not updated until REFRESH
            // is pressed.
            txtIdPenyakit.setText("");
            txtNamaPenyakit.setText("");
        } catch (Exception se) {}
    }                                      

    /**
     * Updates the row whose id matches the id field. Unlike save and delete, this handler leaves
     * the fields filled afterwards.
     */
    private void btnUbahMouseClicked(MouseEvent evt) {                                     
        coonnect co = new coonnect();
        Statement st = co.sambung();
        int hasil = 0;
        try {
            String id = txtIdPenyakit.getText();
            String peny = txtNamaPenyakit.getText();
            String sql = "update penyakit set id_penyakit=?, nama_penyakit=? where id_penyakit=?";
            try {
                PreparedStatement ps = st.getConnection().prepareStatement(sql);
                ps.setString(1, id);
                ps.setString(2, peny);
                // Parameters 1 and 3 are the same id, so the id column is rewritten with its own
                // value and only the name actually changes. For example, id `P01` with a new name
                // updates the `P01` row and returns 1. An id with no matching row returns 0 and
                // shows the failure message.
                ps.setString(3, id);
                hasil = ps.executeUpdate();
            } catch (Exception se) {
                se.printStackTrace();
            }
            if (hasil == 0) {
                JOptionPane.showMessageDialog(null, "DATA GAGAL DIUBAH \n Silahkan Coba Lagi");
            } else {
                JOptionPane.showMessageDialog(null, "DATA TELAH DIUBAH");
            }
        } catch (Exception se) {}
    }                                    

    /**
     * Deletes by the id field's text. Only `SQLException` is caught here, unlike the broader
     * catches in save and update.
     */
    private void btnHapusMouseClicked(MouseEvent evt) {                                      
        coonnect co = new coonnect();
        Statement st = co.sambung();
        String sql = "delete from penyakit where id_penyakit=?";
        int proses = 0;
        try {
            PreparedStatement ps = st.getConnection().prepareStatement(sql);
            ps.setString(1, txtIdPenyakit.getText());
            proses = ps.executeUpdate();
        } catch (SQLException e1) {
            e1.printStackTrace();
        }
        // Success requires exactly one deleted row. An unknown id gives 0, and a duplicated id
        // gives more than 1, so both show the failure message.
        if (proses != 1) {
            JOptionPane.showMessageDialog(null, "DATA GAGAL DIHAPUS \n Ulangi Sekali Lagi");
        } else {
            JOptionPane.showMessageDialog(null, "DATA BERHASIL DIHAPUS");
        }
        // The fields are cleared even when the delete failed.
        txtIdPenyakit.setText("");
        txtNamaPenyakit.setText("");
    }                                     

    /**
     * An inner class so it can read the table and write the outer frame's text fields directly.
     */
    class SelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent e) {
            DataPenyakit mod = (DataPenyakit) TabelPenyakit.getModel();
            // Ignores the intermediate events fired while a selection is still being dragged, so
            // the fields are filled once, from the final selection.
            if (e.getValueIsAdjusting()) {
                return;
            }
            // Skips empty tables, since there is no row to read values from.
            if (mod.getRowCount() <= 0) {
                return;
            }
            // With several rows selected, the anchor row is the one copied. No row sorter is
            // installed, so this view index is used directly as the model index.
            int noBrs = TabelPenyakit.getSelectionModel().getAnchorSelectionIndex();
            // Columns 0 and 1 must hold `String` values, or this cast fails.
            txtIdPenyakit.setText((String)mod.getValueAt(noBrs, 0));
            txtNamaPenyakit.setText((String)mod.getValueAt(noBrs, 1));
        }
    }

    private void refresh1MouseClicked(MouseEvent evt) {                                      
         // None of the save, update or delete handlers touch the table model, so the table changes
         // only when this replaces it with a new `DataPenyakit`.
         TabelPenyakit.setModel(new DataPenyakit());
    }                                     

    // Variables declaration - do not modify                     
    private JTextField NULL;
    private JButton BackInsert;
    private JTable TabelPenyakit;
    private JButton btnHapus;
    private JButton btnSimpan;
    private JButton btnUbah;
    private JLabel jLabel1;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JButton refresh;
    private JButton refresh1;
    /**
     * Holds the key that update and delete match on. The selection listener fills it from column
     * 0, and the user can also type it.
     */
    private JTextField txtIdPenyakit;
    /**
     * Holds the name sent by save and update. The selection listener fills it from column 1.
     */
    private JTextField txtNamaPenyakit;
    // End of variables declaration                   
}
