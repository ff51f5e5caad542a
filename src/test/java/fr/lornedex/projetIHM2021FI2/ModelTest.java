/*
 * Checks two rules of the model on freshly loaded rows: which rooms RecupChambre finds free on a
 * given day, and the exceptions PrereservationFactoryModel throws for unknown lookups.
 */
package fr.lornedex.projetIHM2021FI2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import fr.lornedex.projetIHM2021FI2.Model.PrereservationFactoryModel;
import fr.lornedex.projetIHM2021FI2.Model.RecupChambre;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rules the jobs rest on, on the rows of Fixture.
 */
class ModelTest {

    @BeforeEach
    void charger() throws Exception {
        // Each test starts from the same rows, whatever bookings other tests made.
        Fixture.load();
    }

    private static List<Integer> numeros(List<RecupChambre> chambres) {
        List<Integer> numeros = new ArrayList<>();
        for (RecupChambre c : chambres)
            numeros.add(c.getNumero());
        // Sorting in natural order makes the comparison independent of the order the rooms are
        // returned in.
        numeros.sort(null);
        return numeros;
    }

    @Test
    void uneChambreEstLibreSeulementApresSaDateDispo() {
        // 101 is free from 2027-01-01 on, 102 from 2027-01-20, 103 from 2026-12-01.
        assertEquals(List.of(103), numeros(RecupChambre.allByDate(LocalDate.of(2027, 1, 1))));
        // 101 appears on 2027-01-02 but not on its own date 2027-01-01, so the day must be
        // strictly after dateDispo.
        assertEquals(List.of(101, 103), numeros(RecupChambre.allByDate(LocalDate.of(2027, 1, 2))));
        assertEquals(103, RecupChambre.byDate(LocalDate.of(2027, 1, 1)).getNumero());
        // On 2026-12-01 even 103 is not yet free, so byDate returns null instead of a room.
        assertNull(RecupChambre.byDate(LocalDate.of(2026, 12, 1)));
    }

    @Test
    void lUsineRefuseUneReferenceOuUnNomInconnus() {
        PrereservationFactoryModel usine = new PrereservationFactoryModel();
        // An unknown reference throws rather than returning null.
        assertThrows(IllegalStateException.class, () -> usine.getPrereservation("R9"));
        // The last name and the first name must both match the same client.
        assertThrows(IllegalStateException.class, () -> usine.getPrereservations("Dupont", "Claire"));
    }
}
