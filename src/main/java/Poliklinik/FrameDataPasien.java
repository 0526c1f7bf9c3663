/*
 * Window for viewing and editing patients. It holds a JTable over a DataPasienGambar, one text
 * field per model column, a file chooser for the photo and a label showing the selected row's
 * photo. Selecting a row copies its values into the fields and clears the chosen path. The save,
 * change and delete buttons build a Vector from the fields with isiData and pass it, with the
 * path, to TambahRec, UbahRec or Hapus, then report the boolean result in a dialog. The model is
 * built in initComponents, so the frame must be opened after a login.
 */
package Poliklinik;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class FrameDataPasien extends javax.swing.JFrame {

    public FrameDataPasien() {
        initComponents();
    }

    private void initComponents() {
        // The model is created before the fields, because their count and labels come from it.
        mod = new DataPasienGambar();
        // No row sorter is set, so selected view rows equal model rows, and the handlers pass them
        // straight to the model.
        TabelPasien = new JTable(mod);
        jPanel1 = new JPanel(new GridLayout(0, 2, 5, 5));
        jPanel2 = new JPanel(new GridLayout(1, 0, 5, 5));
        // There is one field per column, in column order, which isiData and the selection listener
        // rely on.
        txtKolom = new JTextField[mod.getColumnCount()];
        txtGambar = new JTextField(20);
        lblGambar = new JLabel();
        btnPilihGambar = new JButton("PILIH GAMBAR");
        btnSimpan = new JButton("SIMPAN DATA PASIEN");
        btnUbah = new JButton("UBAH DATA PASIEN");
        btnHapus = new JButton("HAPUS DATA PASIEN");
        BackInsert = new JButton("<< BACK");

        // Closing this window ends the whole program.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("DATA PASIEN");

        TabelPasien.setPreferredScrollableViewportSize(new Dimension(700, 200));
        // The form is driven by selection rather than clicks, so keyboard moves fill it too.
        TabelPasien.getSelectionModel().addListSelectionListener(new SelectionListener());

        jPanel1.setBackground(new Color(0, 153, 255));
        for (int i = 0; i < txtKolom.length; i++) {                             //satu field per kolom//
            txtKolom[i] = new JTextField(20);
            jPanel1.add(new JLabel(mod.getColumnName(i) + "      :"));
            jPanel1.add(txtKolom[i]);
        }
        jPanel1.add(btnPilihGambar);
        jPanel1.add(txtGambar);

        lblGambar.setPreferredSize(new Dimension(220, 220));
        lblGambar.setHorizontalAlignment(SwingConstants.CENTER);

        btnPilihGambar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPilihGambarActionPerformed(evt);
            }
        });
        btnSimpan.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSimpanActionPerformed(evt);
            }
        });
        btnUbah.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnUbahActionPerformed(evt);
            }
        });
        btnHapus.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnHapusActionPerformed(evt);
            }
        });
        BackInsert.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BackInsertActionPerformed(evt);
            }
        });
        jPanel2.add(BackInsert);
        jPanel2.add(btnSimpan);
        jPanel2.add(btnUbah);
        jPanel2.add(btnHapus);

        getContentPane().add(new JScrollPane(TabelPasien), BorderLayout.NORTH);
        getContentPane().add(jPanel1, BorderLayout.CENTER);
        getContentPane().add(lblGambar, BorderLayout.EAST);
        getContentPane().add(jPanel2, BorderLayout.SOUTH);
        pack();
    }

    private void btnPilihGambarActionPerformed(ActionEvent evt) {
        JFileChooser fc = new JFileChooser();
        if (fc.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
            txtGambar.setText(fc.getSelectedFile().getPath());
    }

    // The 8 fields, then the photo: the chosen file's, else the one the row has.
    private Vector isiData(int noBrs) {
        Vector data = new Vector();
        for (JTextField txt : txtKolom)
            data.add(txt.getText());
        String path = txtGambar.getText();
        // The ImageIcon made from the path only feeds the in-memory row; the model reads the file
        // again for the database. A new record passes -1, so without a path its photo is null.
        data.add(path.trim().length() > 0 ? new ImageIcon(path) : noBrs >= 0 ? mod.getBlob(noBrs) : null);
        return data;
    }

    private void btnSimpanActionPerformed(ActionEvent evt) {
        // Passes -1 because a new record has no existing row whose photo could be kept.
        if (mod.TambahRec(isiData(-1), txtGambar.getText())) {
            JOptionPane.showMessageDialog(null, "DATA TERSIMPAN");
        } else {
            JOptionPane.showMessageDialog(null, "DATA GAGAL DISIMPAN \n Silahkan Coba Lagi");
        }
    }

    private void btnUbahActionPerformed(ActionEvent evt) {
        // The selected row is -1 when nothing is selected; UbahRec then returns false and the
        // failure dialog shows.
        int noBrs = TabelPasien.getSelectedRow();
        if (mod.UbahRec(noBrs, isiData(noBrs), txtGambar.getText())) {
            JOptionPane.showMessageDialog(null, "DATA TELAH DIUBAH");
        } else {
            JOptionPane.showMessageDialog(null, "DATA GAGAL DIUBAH \n Silahkan Coba Lagi");
        }
    }

    private void btnHapusActionPerformed(ActionEvent evt) {
        // With no selected row, Hapus gets -1 and the failure message shows.
        if (mod.Hapus(TabelPasien.getSelectedRow())) {
            JOptionPane.showMessageDialog(null, "DATA BERHASIL DIHAPUS");
        } else {
            JOptionPane.showMessageDialog(null, "DATA GAGAL DIHAPUS \n Ulangi Sekali Lagi");
        }
    }

    private void BackInsertActionPerformed(ActionEvent evt) {
        // A new menu is built each time, and this frame is only hidden, not disposed.
        FrameMenu fm = new FrameMenu();
        fm.setVisible(true);
        this.setVisible(false);
    }

    class SelectionListener implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent e) {
            int noBrs = TabelPasien.getSelectedRow();
            // Skips the interim events of a drag and the -1 that comes when the selection is
            // cleared.
            if (e.getValueIsAdjusting() || noBrs < 0) {
                return;
            }
            for (int i = 0; i < txtKolom.length; i++)
                txtKolom[i].setText((String) mod.getValueAt(noBrs, i));
            // Clears any chosen file, so a following Ubah keeps the row's stored photo unless a
            // new one is picked.
            txtGambar.setText("");
            // A row without a photo gives null here, which empties the label.
            lblGambar.setIcon(mod.getBlob(noBrs));
        }
    }

    private DataPasienGambar mod;
    private JTable TabelPasien;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JTextField[] txtKolom;
    private JTextField txtGambar;
    private JLabel lblGambar;
    private JButton btnPilihGambar;
    private JButton btnSimpan;
    private JButton btnUbah;
    private JButton btnHapus;
    private JButton BackInsert;
}
