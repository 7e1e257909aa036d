/*
 * Checks that DescendingComparator orders Pairs by their first value, highest first: 3, 7, 5 sort
 * to 7, 5, 3, so the second values read g, e, c.
 */
package search2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import org.junit.Test;

public class DescendingComparatorTest {

    @Test
    @SuppressWarnings("unchecked")
    public void sortsPairsByTheirFirstValueHighestFirst() {
        List<Pair<Integer, String>> pairs = new ArrayList<>(Arrays.asList(
                new Pair<>(3, "c"), new Pair<>(7, "g"), new Pair<>(5, "e")));

        pairs.sort(new DescendingComparator<>());

        assertEquals(Arrays.asList("g", "e", "c"), Arrays.asList(
                pairs.get(0).getSecond(), pairs.get(1).getSecond(), pairs.get(2).getSecond()));
    }
}
