/*
 * Loads pasien rows joined with rekaman_medis rows on id_pasien into memory, one row per matching
 * pair, for a Swing table. The constructor takes the shared connection from FrameLogin.myLgn and
 * fills the rows through getRecDB. getRecDB rebuilds the Vector of row arrays, and getRowCount,
 * getValueAt and getColumnName answer from that Vector and the header array. Cells cannot be
 * edited from the table, and setValueAt changes only the cached row, not the database.
 */
package Poliklinik;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class DataHadir extends AbstractTableModel{                           //TableModel//

    /**
     * Nine headers, lined up by position with the nine selected columns, so this array and each
     * row array must keep the same length.
     */
    private String[] judulKolom={"ID PASIEN","NO. ANTRIAN","NAMA DEPAN",
                                "NAMA BELAKANG","ALAMAT PASIEN","KODE POS","NO. TELP.",
                                "TANGGAL MASUK", "KETERANGAN MEDIS"};
                        
    private Vector baris=new Vector();                                          //wadah//
    private Connection cn;                                                      //conn//
    
    public DataHadir(){                                                         //Cons//
        cn=FrameLogin.myLgn.getConnDB();                                        //conn//
        getRecDB(null);                                                         //Data//
    }
    public void finalize(){
        baris=null;
        cn=null;
    }
    /**
     * kriteria is appended right after the join condition with no WHERE added, so it must start
     * with a connective. For example, "AND p.id_pasien='X' " gives "... WHERE
     * p.id_pasien=r.id_pasien AND p.id_pasien='X' ORDER BY id_pasien asc". Passing null loads
     * every joined row.
     */
    public void getRecDB(String kriteria){                                           //Baca//
        String sql="SELECT p.id_pasien,p.no_antrian,p.namadepan_pasien,p.namabelakang_pasien,p.alamat_pasien,p.kodepos_pasien,p.no_telp_pasien,r.tgl_masuk,r.keterangan_medis FROM pasien p, rekaman_medis r ";
        sql+=" WHERE p.id_pasien=r.id_pasien ";
        if(kriteria!=null)
            sql+=kriteria;
        sql+=" ORDER BY id_pasien asc";
        try{
            Statement stmt=cn.createStatement();
            ResultSet rs=stmt.executeQuery(sql);
            // The rows are cleared only after executeQuery returns. If the query throws, the
            // previous rows stay, and a failure while reading leaves a partial list.
            baris.removeAllElements();
            while(rs.next()){
                Object[] data={//data detail//
                rs.getString(1),rs.getString(2),rs.getString(3),rs.getString(4),
                rs.getString(5),rs.getString(6),rs.getString(7),rs.getString(8),rs.getString(9)};
                
                baris.addElement(data);
                data=null;
            }
            stmt.close();
        }catch(SQLException err){
            System.out.println("Error : "+err);
        }
        sql=null;
    }
    public int getColumnCount() {
        return judulKolom.length;
    }
    public int getRowCount() {
        return baris.size();
    }
    /**
     * Returns null for any index while no rows are loaded. Once rows exist, an out-of-range row
     * index throws from elementAt.
     */
    public Object getValueAt(int rowIndex, int columnIndex) {
        if(!baris.isEmpty()){
            Object[] data=(Object[])baris.elementAt(rowIndex);//bentuk asli//
            return data[columnIndex];
        }else
            return null;
    }
    public String getColumnName(int column) {
        return judulKolom[column];
    }
    public void setValueAt(Object value, int row, int col) {//fungsi Ubah di tabel//
        Object[] data=(Object[])baris.elementAt(row);
        data[col]=value;
        baris.setElementAt(data, row);
        fireTableCellUpdated(row, col);//rangsang table untuk cetak ulang
    }
    public boolean isCellEditable(int row, int col) {
        return false;
    }
}
