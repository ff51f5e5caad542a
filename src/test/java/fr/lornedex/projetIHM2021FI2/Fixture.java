package fr.lornedex.projetIHM2021FI2;

import fr.lornedex.projetIHM2021FI2.Model.ConnexionBDD;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Rows that the tests write into the hotel database, and the search for the components and
 * dialogs on screen.
 */
class Fixture {

    static void execute(String sql, Object... values) throws Exception {
        ConnexionBDD.getInstance();
        try (PreparedStatement statement = ConnexionBDD.getSQLco().prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                statement.setObject(i + 1, values[i]);
            statement.execute();
        }
    }

    /**
     * Dupont Jean holds R1 and R2, Martin Claire holds R3; only rooms 101 and 103 are free on
     * 2027-01-10.
     */
    static void load() throws Exception {
        execute("DELETE FROM Reservation");
        execute("DELETE FROM Client");
        execute("DELETE FROM Chambre");
        execute("INSERT INTO Client VALUES (?, ?, ?), (?, ?, ?)", 1, "Dupont", "Jean", 2, "Martin", "Claire");
        execute("INSERT INTO Reservation VALUES (?, ?, ?, ?, ?), (?, ?, ?, ?, ?), (?, ?, ?, ?, ?)",
                "R1", Date.valueOf("2027-01-10"), 3, 1, 1,
                "R2", Date.valueOf("2027-02-01"), 2, 3, 1,
                "R3", Date.valueOf("2027-01-15"), 1, 2, 2);
        execute("INSERT INTO Chambre VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?)",
                101, 1, Date.valueOf("2027-01-01"),
                102, 2, Date.valueOf("2027-01-20"),
                103, 3, Date.valueOf("2026-12-01"));
    }

    static String dateDispo(int chambre) throws Exception {
        try (PreparedStatement statement = ConnexionBDD.getSQLco().prepareStatement("SELECT dateDispo FROM Chambre WHERE id = ?")) {
            statement.setInt(1, chambre);
            ResultSet set = statement.executeQuery();
            set.next();
            return set.getString(1);
        }
    }

    static <T> List<T> find(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c))
                found.add(type.cast(c));
            if (c instanceof Container)
                found.addAll(find((Container) c, type));
        }
        return found;
    }

    static JButton button(Container container, String text) {
        return find(container, JButton.class).stream().filter(b -> b.getText().equals(text)).findFirst().orElseThrow();
    }

    /** Waits for the modal option pane that is showing, and returns it with its message. */
    static JOptionPane dialog() throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                List<JOptionPane> panes = find(w, JOptionPane.class);
                if (w instanceof JDialog && w.isShowing() && !panes.isEmpty())
                    return panes.get(0);
            }
            Thread.sleep(100);
        }
        throw new AssertionError("Aucune boîte de dialogue");
    }

    /**
     * Presses a button of the option pane, its only one when text is null, then waits until it
     * closes and the action that opened it has ended.
     */
    static void answer(JOptionPane pane, String text) throws Exception {
        JButton b = text == null ? find(pane, JButton.class).get(0) : button(pane, text);
        SwingUtilities.invokeAndWait(b::doClick);
        for (int i = 0; i < 100 && pane.isShowing(); i++)
            Thread.sleep(100);
        SwingUtilities.invokeAndWait(() -> { });
    }
}
