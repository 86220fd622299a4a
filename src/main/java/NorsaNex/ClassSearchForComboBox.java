/*
 * Fills Swing combo boxes with rows read from MySQL tables, and gives some of them type-ahead
 * suggestions. Each loader opens its own connection through MySQLConnect and builds display
 * strings from selected columns. It then either adds those strings to the box directly or hands a
 * list to JComboBoxDecorator. The searching8, searchingBillOrder, searchingSeller, searchingDebtor
 * and searchingMember loaders also append entries to the shared vector v. They attach key
 * listeners that filter v by prefix through getSuggestedModel and swap the result in with
 * setModel. Because v and tx are instance fields, every loader called on one instance adds to the
 * same suggestion pool, and the last loader called decides which editor setModel writes to.
 */
package NorsaNex;

import java.awt.EventQueue;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class ClassSearchForComboBox {
	// Entries offered as search suggestions.
	Vector<String> v = new Stack<String>();
	String txtSql2, code, codes, name;
	private boolean hide_flag = false;
	/**
	 * Editor text field of the most recent combo box passed to one of the five suggestion loaders;
	 * setModel writes into it and most key listeners read it.
	 */
	JTextField tx;
	private JTextField jtxs;
	/**
	 * Holds the first-column value of the row being read; the two-column loaders pair it with name
	 * for each row.
	 */
	private String codeSQL;

	/**
	 * Selects the first row whose column n equals the part of the selected item before the first "
	 * : ", e.g. "A01 : Soap : A01" looks for "A01", then scrolls to it; with no match the
	 * selection is left unchanged, and a null selected item makes toString throw.
	 */
	public void searchTable(JTable table,int n ,JComboBox jc) {
		 String txtCombo = jc.getSelectedItem().toString();
         String[] split = txtCombo.split(" : ");
         String iDSplit = split[0];

		for (int i = 0; i < table.getRowCount(); i++) {
			String s = table.getValueAt(i, n).toString();
            if (s.equals(iDSplit)) {
            	table.setRowSelectionInterval(i, i);
                table.scrollRectToVisible(table.getCellRect(i, 0, true));
                // Stopping at the first match keeps later rows with the same id from moving the
                // selection.
                break;
            }                   			
		}
	}
	
	// ค้น 1 column
	public void searchingTblOne(JComboBox jc, String tbl, String f1) {
		MySQLConnect connDB = new MySQLConnect();
		com.mysql.jdbc.Connection con = connDB.connDB();
		
		try {
			// Executing SQL Query & Storing the returned result in ResultSet
			Statement stm = con.createStatement();
			// f1 and tbl are joined into the SQL text as given, so they must be valid column and
			// table names for the query to run.
			stm.execute("SELECT " + f1 + " FROM " + tbl + " ");
			ResultSet resultSet = stm.getResultSet();
			while (resultSet.next()) {
				// Reads the column by label, so f1 must match the label the result set reports.
				codeSQL = resultSet.getString("" + f1 + "");
				// Null, empty and whitespace-only values are skipped; other values are added
				// untrimmed.
				if (codeSQL != null && !codeSQL.trim().isEmpty()) {
					jc.addItem(codeSQL);
				}			
			}
			stm.close();
            resultSet.close();
            con.close();
            connDB.closeConnection();
		} catch (SQLException ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "Show ข้อมูลไม่ได้" + ex);
		} finally {
			// On success closeConnection runs twice, once in the try and once here.
			connDB.closeConnection();
		}
	}
	
	// ค้น 2 column และ ให้ใส่ :: ไว้ตรงกลาง
	public void searchingCode(JComboBox jc, String tbl, String f1, String f2) {
		MySQLConnect connDB = new MySQLConnect();
		com.mysql.jdbc.Connection con = connDB.connDB();
		List<String> list = new ArrayList<>();
		
		try {
			// Executing SQL Query & Storing the returned result in ResultSet
			Statement stm = con.createStatement();
			stm.execute("SELECT " + f1 + ", " + f2 + " FROM " + tbl + " ");
			ResultSet resultSet = stm.getResultSet();
			while (resultSet.next()) {
				codeSQL = resultSet.getString("" + f1 + "");
				name = resultSet.getString("" + f2 + ""); 
				list.add(codeSQL + "::" + name);
			}
			JComboBoxDecorator.decorate(jc,  true,  list);
			stm.close();
            resultSet.close();
            con.close();
            connDB.closeConnection();
		} catch (SQLException ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "Show ข้อมูลไม่ได้" + ex);
		} finally {
			connDB.closeConnection();
		}
	}
	
	// ค้น 2 column และ ให้ใส่ :: ไว้ตรงกลาง
	public void searchingCodeLot(JComboBox jc, String tbl, String f1, String f2, String code) {
		MySQLConnect connDB = new MySQLConnect();
		com.mysql.jdbc.Connection con = connDB.connDB();
		List<String> list = new ArrayList<>();
		
		try {
			// Executing SQL Query & Storing the returned result in ResultSet
			PreparedStatement stm = con.prepareStatement("SELECT " + f1 + ", " + f2 + " FROM " + tbl + " WHERE code = ?");
			stm.setString(1, code);
			stm.execute();
			ResultSet resultSet = stm.getResultSet();
			while (resultSet.next()) {
				codeSQL = resultSet.getString("" + f1 + "");
				name = resultSet.getString("" + f2 + ""); 
				list.add(codeSQL + "::" + "หมดอายุ " + name);
			}
			JComboBoxDecorator.decorate(jc,  true,  list);
			stm.close();
            resultSet.close();
            con.close();
            connDB.closeConnection();
		} catch (SQLException ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "Show ข้อมูลไม่ได้" + ex);
		} finally {
			connDB.closeConnection();
		}
	}
		
	/**
	 * Reloads jc with code_goods rows whose bid is above 1, shown as "code : name : code". It adds
	 * two orderings to v, so typing either the code or the name finds a suggestion; code A01 and
	 * name Soap add "A01 : Soap : A01" and "Soap : A01 : A01".
	 */
	public void searching8(JComboBox jc)
	  {
	    MySQLConnect connDB = new MySQLConnect();
	    com.mysql.jdbc.Connection con = connDB.connDB();
	    try {
	      Statement stm = con.createStatement();

	      stm.execute("SELECT * FROM code_goods WHERE bid > 1 ");
	      ResultSet rs = stm.getResultSet();

	      // Only the visible items are cleared; v keeps what earlier calls added.
	      jc.removeAllItems();
	      // first() returns false for an empty result, which picks the placeholder branch;
	      // otherwise do/while reads row one before advancing.
	      if (rs.first()) {
	      
	    	  do {
	          jc.addItem(rs.getString("Code") + " : " + rs.getString("Goods_Name") + " : " + rs.getString("Code"));
	          v.addElement(rs.getString("Code") + " : " + rs.getString("Goods_Name") + " : " + rs.getString("Code"));
	          v.addElement(rs.getString("Goods_Name") + " : " + rs.getString("Code") + " : " + rs.getString("Code"));
	        }
	        while (rs.next());
	      }
	      else {
	        jc.addItem("ไม่มีข้อมูล");
	      }
	      rs.close();
	      stm.close();
	      con.close();
	    }
	    catch (SQLException ex)
	    {
	      JOptionPane.showMessageDialog(null, "Show ข้อมูลไม่ได้" + ex);
	    }
	    finally {
	      connDB.closeConnection();
	    }
	    // The cast requires jc's editor component to be a JTextField, and each call adds one more
	    // listener to it.
	    tx = ((JTextField)jc.getEditor().getEditorComponent());
	    tx.addKeyListener(new KeyAdapter()
	    {
	      public void keyTyped(KeyEvent e)
	      {
	        // Filtering is deferred because the typed character is not yet in the field during
	        // keyTyped; the queued run sees the updated text.
	        EventQueue.invokeLater(new Runnable()
	        {
	          public void run() {
	            String text = tx.getText();
	            if (text.length() == 0) {
	              jc.hidePopup();
	              // Empty text restores the full v as the model and clears the editor.
	              setModel(new DefaultComboBoxModel(v), "", jc);
	            }
	            else {
	              DefaultComboBoxModel m = getSuggestedModel(v, text);
	              if (m.getSize() == 0) {
	                jc.hidePopup();
	              }
	              else {
	                // setModel writes the typed text back into tx after the model swap, so the
	                // user's input stays in the editor.
	                setModel(m, text, jc);
	                jc.showPopup();
	              }
	            }
	          }
	        });
	      }

	      // Enter and Escape set hide_flag. Right arrow replaces the text with the first entry of
	      // v, in insertion order, that starts with the current text; text is read before the key
	      // takes effect.
	      public void keyPressed(KeyEvent e)
	      {
	        String text = tx.getText();
	        int code = e.getKeyCode();
	        if (code == KeyEvent.VK_ENTER) {
	          hide_flag = true;
	        }
	        else if (code == KeyEvent.VK_ESCAPE) {
	          hide_flag = true;
	        }
	        else if (code == KeyEvent.VK_RIGHT) {
	          for (int i = 0; i < v.size(); i++) {
	            String str = v.elementAt(i);
	            if (str.startsWith(text)) {
	              tx.setText(str);
	              return;
	            }
	          }
	        }
	      }
	    });
	  }
	 
	/**
	 * Lists sale_order rows whose Date equals date, bound as a parameter, as "bill :: " + label +
	 * billdate. The same strings go into v, so prefix search matches only on the bill part or "-".
	 */
	public void searchingBillOrder(JComboBox jc, String date)
	 {
	   MySQLConnect connDB = new MySQLConnect();
	   com.mysql.jdbc.Connection con = connDB.connDB();
	   try {
	     PreparedStatement stm = con.prepareStatement("SELECT * FROM sale_order WHERE Date = ?");
	     stm.setString(1, date);

	     stm.execute();
	     ResultSet rs = stm.getResultSet();

	     jc.removeAllItems();
	     if (rs.first()) {
	     
	   	  do {
	   		  
	   		String b = rs.getString("Bill");
		    // An empty or NULL Bill is shown as "-" so the entry never starts with a bare separator.
		    String bc = b == null || b.equals("") ? "-" : rs.getString("Bill");
	         // A null BillDate is printed as "null".
	         jc.addItem(bc + " :: ลงวันที่" + rs.getString("BillDate"));
	         v.addElement(bc + " :: ลงวันที่" + rs.getString("BillDate"));
	       }
	       while (rs.next());
	     }
	     else {
	       jc.addItem("ไม่มีข้อมูล");
	     }
	     rs.close();
	     stm.close();
	     con.close();
	   }
	   catch (SQLException ex)
	   {
	     JOptionPane.showMessageDialog(null, "Show ข้อมูลไม่ได้" + ex);
	   }
	   finally {
	     connDB.closeConnection();
	   }
	   tx = ((JTextField)jc.getEditor().getEditorComponent());
	   tx.addKeyListener(new KeyAdapter()
	   {
	     public void keyTyped(KeyEvent e)
	     {
	       EventQueue.invokeLater(new Runnable()
	       {
	         public void run() {
	           String text = tx.getText();
	           if (text.length() == 0) {
	             jc.hidePopup();
	             setModel(new DefaultComboBoxModel(v), "", jc);
	           }
	           else {
	             DefaultComboBoxModel m = getSuggestedModel(v, text);
	             if (m.getSize() == 0) {
	               jc.hidePopup();
	             }
	             else {
	               setModel(m, text, jc);
	               jc.showPopup();
	             }
	           }
	         }
	       });
	     }

	     public void keyPressed(KeyEvent e)
	     {
	       String text = tx.getText();
	       int code = e.getKeyCode();
	       if (code == KeyEvent.VK_ENTER) {
	         hide_flag = true;
	       }
	       else if (code == KeyEvent.VK_ESCAPE) {
	         hide_flag = true;
	       }
	       else if (code == KeyEvent.VK_RIGHT) {
	         for (int i = 0; i < v.size(); i++) {
	           String str = v.elementAt(i);
	           if (str.startsWith(text)) {
	             tx.setText(str);
	             return;
	           }
	         }
	       }
	     }
	   });
	 }
	 
		/**
		 * Fills only v, not jc, so jc's list shows either suggestion results or the placeholder.
		 * Entries are two-part, "code : name" and "name : code". The listener goes on jtx, whose
		 * text drives the filtering.
		 */
		public void searchingSeller(JComboBox jc, JTextField jtx)
		  {
		    MySQLConnect connDB = new MySQLConnect();
		    com.mysql.jdbc.Connection con = connDB.connDB();
		    try {
		      Statement stm = con.createStatement();

		      stm.execute("SELECT * FROM code_goods WHERE bid > 1");
		      ResultSet rs = stm.getResultSet();

		      jc.removeAllItems();
		      if (rs.first()) {
		        do {
		          v.addElement(rs.getString("Code") + " : " + rs.getString("Goods_Name"));
		          v.addElement(rs.getString("Goods_Name") + " : " + rs.getString("Code"));
		        }
		        while (rs.next());
		      }
		      else {
		        jc.addItem("ไม่มีข้อมูล");
		      }
		      rs.close();
		      stm.close();
		      con.close();
		    }
		    catch (SQLException ex) {
		      JOptionPane.showMessageDialog(null, "Show ข้อมูลไม่ได้" + ex);
		    }
		    finally {
		      connDB.closeConnection();
		    }
		    // tx is still taken from jc's editor because setModel writes the typed text into tx,
		    // not into jtx.
		    tx = ((JTextField)jc.getEditor().getEditorComponent());
		    jtx.addKeyListener(new KeyAdapter() {
		      public void keyTyped(KeyEvent e) {
		        EventQueue.invokeLater(new Runnable() {
		          public void run() {
		            String text = jtx.getText();
		            if (text.length() == 0) {
		              jc.hidePopup();
		              setModel(new DefaultComboBoxModel(v), "", jc);
		            }
		            else {
		              DefaultComboBoxModel m = getSuggestedModel(v, text);
		              if (m.getSize() == 0) {
		                jc.hidePopup();
		              }
		              else {
		                setModel(m, text, jc);
		                jc.showPopup();
		              }
		            }
		          }
		        });
		      }

		      public void keyPressed(KeyEvent e) {
		        String text = jtx.getText();
		        int code = e.getKeyCode();
		        if (code == KeyEvent.VK_ENTER) {
		          // Enter adds the typed text to v unless an equal entry exists, making it a
		          // suggestion for later typing.
		          if (!v.contains(text)) {
		            v.addElement(text);
		          }
		          hide_flag = true;
		        }
		        else if (code == KeyEvent.VK_ESCAPE) {
		          hide_flag = true;
		        }
		        else if (code == KeyEvent.VK_RIGHT) {
		          for (int i = 0; i < v.size(); i++) {
		            String str = v.elementAt(i);
		            if (str.startsWith(text)) {
		              jtx.setText(str);
		              return;
		            }
		          }
		        }
		      }
		    });
		  }
		
		/**
		 * nameSQL is used as the table name and nameTBL as the column shown beside Code, so the
		 * table must have a Code column; each row adds "Code : value" to jc and both orderings to
		 * v.
		 */
		public void searchingDebtor(JComboBox jc, String nameSQL, String nameTBL)
		  {
		    MySQLConnect connDB = new MySQLConnect();
		    com.mysql.jdbc.Connection con = connDB.connDB();
		    try {
		      Statement stm = con.createStatement();

		      stm.execute("SELECT * FROM " + nameSQL + "");
		      ResultSet rs = stm.getResultSet();

		      jc.removeAllItems();
		      if (rs.first()) {
		     
		    	  do {
		          jc.addItem(rs.getString("Code") + " : " + rs.getString(nameTBL));
		          v.addElement(rs.getString("Code") + " : " + rs.getString(nameTBL));
		          v.addElement(rs.getString(nameTBL) + " : " + rs.getString("Code"));
		        }
		        while (rs.next());
		      }
		      else {
		        jc.addItem("ไม่มีข้อมูล");
		      }
		      rs.close();
		      stm.close();
		      con.close();
		    }
		    catch (SQLException ex)
		    {
		      JOptionPane.showMessageDialog(null, "Show ข้อมูลไม่ได้" + ex);
		    }
		    finally {
		      connDB.closeConnection();
		    }
		    tx = ((JTextField)jc.getEditor().getEditorComponent());
		    tx.addKeyListener(new KeyAdapter()
		    {
		      public void keyTyped(KeyEvent e)
		      {
		        EventQueue.invokeLater(new Runnable()
		        {
		          public void run() {
		            String text = tx.getText();
		            if (text.length() == 0) {
		              jc.hidePopup();
		              setModel(new DefaultComboBoxModel(v), "", jc);
		            }
		            else {
		              DefaultComboBoxModel m = getSuggestedModel(v, text);
		              if (m.getSize() == 0) {
		                jc.hidePopup();
		              }
		              else {
		                setModel(m, text, jc);
		                jc.showPopup();
		              }
		            }
		          }
		        });
		      }

		      public void keyPressed(KeyEvent e)
		      {
		        String text = tx.getText();
		        int code = e.getKeyCode();
		        if (code == KeyEvent.VK_ENTER) {
		          hide_flag = true;
		        }
		        else if (code == KeyEvent.VK_ESCAPE) {
		          hide_flag = true;
		        }
		        else if (code == KeyEvent.VK_RIGHT) {
		          for (int i = 0; i < v.size(); i++) {
		            String str = v.elementAt(i);
		            if (str.startsWith(text)) {
		              tx.setText(str);
		              return;
		            }
		          }
		        }
		      }
		    });
		  }
		
	/**
	 * Same pattern as searchingDebtor, fixed to member_point rows with bid above 1, pairing Code
	 * and Name both ways.
	 */
	public void searchingMember(JComboBox jc)
	  {
	    MySQLConnect connDB = new MySQLConnect();
	    com.mysql.jdbc.Connection con = connDB.connDB();
	    try {
	      Statement stm = con.createStatement();

	      stm.execute("SELECT * FROM member_point WHERE bid > 1 ");
	      ResultSet rs = stm.getResultSet();

	      jc.removeAllItems();
	      if (rs.first()) {
	      
	    	  do {
	          jc.addItem(rs.getString("Code") + " : " + rs.getString("Name"));
	          v.addElement(rs.getString("Code") + " : " + rs.getString("Name"));
	          v.addElement(rs.getString("Name") + " : " + rs.getString("Code"));
	        }
	        while (rs.next());
	      }
	      else {
	        jc.addItem("ไม่มีข้อมูล");
	      }
	      rs.close();
	      stm.close();
	      con.close();
	    }
	    catch (SQLException ex)
	    {
	      JOptionPane.showMessageDialog(null, "Show ข้อมูลไม่ได้" + ex);
	    }
	    finally {
	      connDB.closeConnection();
	    }
	    tx = ((JTextField)jc.getEditor().getEditorComponent());
	    tx.addKeyListener(new KeyAdapter()
	    {
	      public void keyTyped(KeyEvent e)
	      {
	        EventQueue.invokeLater(new Runnable()
	        {
	          public void run() {
	            String text = tx.getText();
	            if (text.length() == 0) {
	              jc.hidePopup();
	              setModel(new DefaultComboBoxModel(v), "", jc);
	            }
	            else {
	              DefaultComboBoxModel m = getSuggestedModel(v, text);
	              if (m.getSize() == 0) {
	                jc.hidePopup();
	              }
	              else {
	                setModel(m, text, jc);
	                jc.showPopup();
	              }
	            }
	          }
	        });
	      }

	      public void keyPressed(KeyEvent e)
	      {
	        String text = tx.getText();
	        int code = e.getKeyCode();
	        if (code == KeyEvent.VK_ENTER) {
	          hide_flag = true;
	        }
	        else if (code == KeyEvent.VK_ESCAPE) {
	          hide_flag = true;
	        }
	        else if (code == KeyEvent.VK_RIGHT) {
	          for (int i = 0; i < v.size(); i++) {
	            String str = v.elementAt(i);
	            if (str.startsWith(text)) {
	              tx.setText(str);
	              return;
	            }
	          }
	        }
	      }
	    });
	  }
	
	/**
	 * Sets the model on jc but the text on tx; the two belong together only when jc was the last
	 * combo passed to a suggestion loader.
	 */
	private void setModel(DefaultComboBoxModel mdl, String str, JComboBox jc) {
		jc.setModel(mdl);
		tx.setText(str);
	}

	/**
	 * Case-sensitive prefix filter that keeps list order; text "So" against "A01 : Soap" and "Soap
	 * : A01" keeps only the second. Empty text would keep every entry, but the listeners handle
	 * that case before calling.
	 */
	private DefaultComboBoxModel getSuggestedModel(List<String> list, String text) {
		DefaultComboBoxModel m = new DefaultComboBoxModel();
		for (String s : list) {
			if (s.startsWith(text)) {
				m.addElement(s);
			}
		}
		return m;
	}
}
