/*
 * Drives the running application from its window, as a user would, after Fixture has written known
 * rows. The static fields are filled once at startup and shared by every test. Each test fills the
 * search fields, clicks buttons on the event thread and then reads the table, the option panes or
 * the dateDispo column of Chambre. Test 1 is ordered first because it checks the listing shown at
 * startup, before other tests replace it. Booking tests reload the rows, because each booking
 * moves a room's dateDispo.
 */
package fr.lornedex.projetIHM2021FI2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lornedex.projetIHM2021FI2.View.ChambresView;
import fr.lornedex.projetIHM2021FI2.View.MainWindow;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The jobs of the main window, started as Main starts it, on the rows of Fixture.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MainWindowTest {

    /**
     * Found among the open frames after startup.
     */
    private static MainWindow window;
    private static JTable table;
    /**
     * Recognised by their placeholder text at startup; a field whose text differs stays null.
     */
    private static JTextField nom, prenom, ref;

    @BeforeAll
    static void demarrer() throws Exception {
        // Rows are written before the window opens so that the startup listing shows them.
        Fixture.load();
        // Waits for Main.main to return on the event thread before the frames are scanned.
        SwingUtilities.invokeAndWait(() -> Main.main(new String[0]));
        for (Frame f : Frame.getFrames())
            if (f instanceof MainWindow)
                window = (MainWindow) f;
        // The first JTable of the window is taken as the pre-booking list.
        table = Fixture.find(window.getContentPane(), JTable.class).get(0);
        for (JTextField champ : Fixture.find(window.getContentPane(), JTextField.class)) {
            if (champ.getText().equals("rentrer le nom")) nom = champ;
            if (champ.getText().equals("rentrer le prenom")) prenom = champ;
            if (champ.getText().equals("rentrer la référence")) ref = champ;
        }
    }

    /**
     * Reads the first four columns as Strings; a set makes the comparison ignore row order.
     */
    private static Set<List<String>> lignes() {
        Set<List<String>> lignes = new HashSet<>();
        for (int i = 0; i < table.getRowCount(); i++)
            lignes.add(List.of((String) table.getValueAt(i, 0), (String) table.getValueAt(i, 1),
                    (String) table.getValueAt(i, 2), (String) table.getValueAt(i, 3)));
        return lignes;
    }

    private static void rechercher(String n, String p, String r) throws Exception {
        // If the search action throws, invokeAndWait rethrows it wrapped in
        // InvocationTargetException.
        SwingUtilities.invokeAndWait(() -> {
            nom.setText(n);
            prenom.setText(p);
            ref.setText(r);
            Fixture.button(window, "Rechercher").doClick();
        });
    }

    /** Selects R1 (start 2027-01-10), presses "Valider la préréservation" and returns the proposal. */
    private static JOptionPane validerR1() throws Exception {
        // Reloading makes rooms 101 and 103 free on R1's start date again, whatever earlier tests
        // booked.
        Fixture.load();
        rechercher("", "", "R1");
        SwingUtilities.invokeAndWait(() -> table.setRowSelectionInterval(0, 0));
        // invokeLater, because the click opens a modal dialog that would block invokeAndWait until
        // it is answered.
        SwingUtilities.invokeLater(Fixture.button(window, "Valider la préréservation")::doClick);
        return Fixture.dialog();
    }

    @Test
    @Order(1)
    void leDemarrageListeLesPrereservations() {
        // The type column shows the enum name of the stored 1-based type; for example, R1 stores 1
        // and shows UNLS, R2 stores 3 and shows UNLD.
        assertEquals(Set.of(List.of("R1", "2027-01-10", "3", "UNLS"), List.of("R2", "2027-02-01", "2", "UNLD"),
                List.of("R3", "2027-01-15", "1", "DEUXLS")), lignes());
    }

    @Test
    void rechercheParReference() throws Exception {
        rechercher("", "", "R3");
        assertEquals(Set.of(List.of("R3", "2027-01-15", "1", "DEUXLS")), lignes());

        // An unknown reference makes the search throw, and the table is left with no rows.
        assertThrows(InvocationTargetException.class, () -> rechercher("", "", "R9"));
        assertEquals(0, table.getRowCount());
    }

    @Test
    void rechercheParNom() throws Exception {
        // Only the two rows of client 1 match, and R3 of Martin Claire is left out.
        rechercher("Dupont", "Jean", "");
        assertEquals(Set.of(List.of("R1", "2027-01-10", "3", "UNLS"), List.of("R2", "2027-02-01", "2", "UNLD")), lignes());
    }

    @Test
    void reserverLaChambreProposee() throws Exception {
        // With no row selected the button does nothing.
        rechercher("", "", "R1");
        // invokeAndWait works here only because no dialog opens.
        SwingUtilities.invokeAndWait(Fixture.button(window, "Valider la préréservation")::doClick);

        JOptionPane proposition = validerR1();
        // Group 1 captures the proposed room, one of the two free on 2027-01-10, for the check
        // below.
        Matcher m = Pattern.compile("La chambre (101|103) \\(.*\\) est disponible").matcher(proposition.getMessage().toString());
        assertTrue(m.matches(), proposition.getMessage().toString());
        Fixture.answer(proposition, "Oui");

        JOptionPane succes = Fixture.dialog();
        assertTrue(succes.getMessage().toString().endsWith("avec succès !"));
        Fixture.answer(succes, null);
        // The booked room's dateDispo becomes R1's start date.
        assertEquals("2027-01-10", Fixture.dateDispo(Integer.parseInt(m.group(1))));
    }

    @Test
    void choisirUneAutreChambre() throws Exception {
        Fixture.answer(validerR1(), "Choisir une autre chambre");

        // Answering "Choisir une autre chambre" opens ChambresView, which lists the free rooms.
        JTable liste = Fixture.find(ChambresView.getInstance().getContentPane(), JTable.class).get(0);
        List<String> chambres = new ArrayList<>();
        for (int i = 0; i < liste.getRowCount(); i++)
            chambres.add((String) liste.getValueAt(i, 0));
        // Room 102 is absent because it is free only from 2027-01-20; 103 has stored type 3 and is
        // shown as UNLD.
        assertEquals(Set.of("La chambre 101 (UNLS)", "La chambre 103 (UNLD)"), new HashSet<>(chambres));

        // With no room selected the button books nothing.
        SwingUtilities.invokeAndWait(Fixture.button(ChambresView.getInstance(), "Sélectionner cette chambre")::doClick);
        // Room 103 keeps its loaded date.
        assertEquals("2026-12-01", Fixture.dateDispo(103));

        // The row is located by its label, since the list order is not fixed.
        int ligne = chambres.indexOf("La chambre 103 (UNLD)");
        SwingUtilities.invokeAndWait(() -> liste.setRowSelectionInterval(ligne, ligne));
        // invokeLater, because the selection opens a confirmation dialog.
        SwingUtilities.invokeLater(Fixture.button(ChambresView.getInstance(), "Sélectionner cette chambre")::doClick);
        Fixture.answer(Fixture.dialog(), null);
        assertEquals("2027-01-10", Fixture.dateDispo(103));
        // Only the chosen room moves; 101 keeps its loaded date.
        assertEquals("2027-01-01", Fixture.dateDispo(101));
    }
}
