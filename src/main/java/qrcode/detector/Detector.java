package qrcode.detector;

import barcode.NotFoundException;
import barcode.ResultPoint;

import app.common.MiscUtils;

import matrix.BitMatrix;

/**
 * Finds the corners of a black region that is surrounded by a white border. The search starts
 * from a small square around a given point and grows it until all four sides are white.
 */
public final class Detector {
    public final BitMatrix image;

    public final int left;
    public final int right;
    public final int top;
    public final int bottom;
    public final int width;
    public final int height;

    public Detector(BitMatrix image) throws NotFoundException {
        // Default start square is 10 pixels wide around the image centre; for a 100x80 image that
        // gives left 45, right 55, top 35, bottom 45.
        this(image, 10, image.width / 2, image.height / 2);
    }

    public Detector(BitMatrix image, int allowance, int cx, int cy) throws NotFoundException {
        this.image = image;
        int height = image.height;
        int width = image.width;

        // Integer division, so an odd allowance rounds down: 11 gives a half size of 5.
        int halfsize = allowance / 2;

        int left = cx - halfsize;
        int right = cx + halfsize;
        int top = cy - halfsize;
        int bottom = cy + halfsize;

        // The whole start square must lie inside the image, with bottom and right strictly below
        // height and width, or detection fails at once.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.INSTANCE;
        }

        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
    }

    /**
     * Returns whether any pixel of the run from start1 to end1 on the line start2 is black.
     * With transpose set the run is horizontal (start2 is the row), otherwise it is vertical
     * (start2 is the column).
     */
    public final boolean hasBlackInRange(int start1, int end1, int start2, boolean transpose) {
        BitMatrix image = this.image;
        int iter1 = start1;
        if (transpose) {
            // Both ends are inclusive; if start1 is greater than end1 nothing is read and the
            // result is false.
            while (iter1 <= end1) {
                if (image.get(iter1, start2)) {
                    return true;
                }
                iter1++;
            }
        } else {
            while (iter1 <= end1) {
                if (image.get(start2, iter1)) {
                    return true;
                }
                iter1++;
            }
        }
        return false;
    }

    /**
     * Grows the start square until its borders are white, then looks for a black point near
     * each of its four corners.
     *
     * @return array of length 4 containing the corner points of the found region
     * @throws NotFoundException if the region reaches the image border or a corner cannot be found
     */
    public final ResultPoint[] detect() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;

        int width = this.width;
        int height = this.height;

        boolean sizeExceeded = false;
        boolean changed = true;

        boolean blackFoundOnRight = false;
        boolean blackFoundOnBottom = false;
        boolean blackFoundOnLeft = false;
        boolean blackFoundOnTop = false;

        // Repeats whole passes because widening one side lengthens the runs checked on the other
        // sides, which can uncover new black pixels.
        while (changed) {
            changed = false;

            // Move the right border outwards until it is white
            boolean rightNotWhite = true;
            // Until a side has met black once, it keeps stepping outwards over white lines too;
            // after that it stops at the first white line. A side that never meets black runs to
            // the image edge and detection fails.
            while ((rightNotWhite || !blackFoundOnRight) && right < width) {
                rightNotWhite = hasBlackInRange(top, bottom, right, false);
                if (rightNotWhite) {
                    right++;
                    blackFoundOnRight = true;
                    changed = true;
                } else if (!blackFoundOnRight) {
                    right++;
                }
            }
            // Reaching the image edge on any side ends the search and makes detect throw.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // Move the bottom border outwards until it is white
            boolean bottomNotWhite = true;
            while ((bottomNotWhite || !blackFoundOnBottom) && bottom < height) {
                bottomNotWhite = hasBlackInRange(left, right, bottom, true);
                if (bottomNotWhite) {
                    bottom++;
                    blackFoundOnBottom = true;
                    changed = true;
                } else if (!blackFoundOnBottom) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            // Move the left border outwards until it is white
            boolean leftNotWhite = true;
            while ((leftNotWhite || !blackFoundOnLeft) && left >= 0) {
                leftNotWhite = hasBlackInRange(top, bottom, left, false);
                if (leftNotWhite) {
                    left--;
                    blackFoundOnLeft = true;
                    changed = true;
                } else if (!blackFoundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // Move the top border outwards until it is white
            boolean topNotWhite = true;
            while ((topNotWhite || !blackFoundOnTop) && top >= 0) {
                topNotWhite = hasBlackInRange(left, right, top, true);
                if (topNotWhite) {
                    top--;
                    changed = true;
                    blackFoundOnTop = true;
                } else if (!blackFoundOnTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }

        if (!sizeExceeded) {
            // The box width also bounds the searches along the left and right edges, even where
            // the height differs.
            int maxSize = right - left;

            // Find a black point near each corner, scanning diagonal lines moving inwards
            ResultPoint firstPointBlack = null;
            // Each try is a diagonal of length x cutting off the bottom-left corner; for x = 3 it
            // runs from (left, bottom - 3) to (left + 3, bottom). The first black pixel hit is the
            // one nearest that corner.
            int x = 1;
            while (firstPointBlack == null && x < maxSize) {
                firstPointBlack = findBlackPointOnLine(left, bottom - x, left + x, bottom);
                x++;
            }
            if (firstPointBlack == null) {
                throw NotFoundException.INSTANCE;
            }

            x = 1;
            ResultPoint seconds = null;
            while (seconds == null && x < maxSize) {
                seconds = findBlackPointOnLine(left, top + x, left + x, top);
                x++;
            }
            if (seconds == null) {
                throw NotFoundException.INSTANCE;
            }

            ResultPoint thirds = null;
            x = 1;
            while (thirds == null && x < maxSize) {
                thirds = findBlackPointOnLine(right, top + x, right - x, top);
                x++;
            }
            if (thirds == null) {
                throw NotFoundException.INSTANCE;
            }

            ResultPoint fourths = null;
            x = 1;
            while (fourths == null && x < maxSize) {
                fourths = findBlackPointOnLine(right, bottom - x, right - x, bottom);
                x++;
            }
            if (fourths == null) {
                throw NotFoundException.INSTANCE;
            }

            // By the calls above, left4/left3 hold the top-left point, right4/right3 the
            // bottom-left, bottom4/bottom3 the top-right and top4/top3 the bottom-right.
            float left4 = seconds.x;
            float right4 = firstPointBlack.x;
            float bottom4 = thirds.x;
            float top4 = fourths.x;
            float left3 = seconds.y;
            float right3 = firstPointBlack.y;
            float bottom3 = thirds.y;
            float top3 = fourths.y;

            // Shift each corner by one pixel; the directions depend on which half of the
            // image the last found corner lies in
            final float delta = 1.0F;
            // The branch is chosen by the x of the bottom-right point against half the image
            // width. Either way the result order is top-left, bottom-left, top-right,
            // bottom-right.
            if (top4 < (float) this.width / 2.0F) {
                return new ResultPoint[]{
                        new ResultPoint(left4 - delta, left3 + delta),
                        new ResultPoint(right4 + delta, right3 + delta),
                        new ResultPoint(bottom4 - delta, bottom3 - delta),
                        new ResultPoint(top4 + delta, top3 - delta)};
            } else {
                return new ResultPoint[]{
                        new ResultPoint(left4 + delta, left3 + delta),
                        new ResultPoint(right4 + delta, right3 - delta),
                        new ResultPoint(bottom4 - delta, bottom3 + delta),
                        new ResultPoint(top4 - delta, top3 - delta)};
            }
        } else {
            throw NotFoundException.INSTANCE;
        }
    }

    /**
     * Walks from (fromX, fromY) towards (toX, toY) in steps of about one pixel.
     *
     * @param fromX     start X
     * @param fromY     start Y
     * @param toX       end X
     * @param toY       end Y
     * @return the first black pixel on the way, or null if there is none
     */
    public final ResultPoint findBlackPointOnLine(float fromX, float fromY, float toX, float toY) {
        double dx = fromX - toX;
        double dy = fromY - toY;
        double dist = Math.sqrt(dx * dx + dy * dy);
        // Example: from (10, 20) to (13, 23) the distance is about 4.24, so 4 samples with steps
        // of 0.75. If both ends coincide, distInt is 0, the steps are NaN, the loop never runs and
        // null is returned.
        int distInt = MiscUtils.roundToInt((float) dist);
        float xStep = (toX - fromX) / (float) distInt;
        float yStep = (toY - fromY) / (float) distInt;

        BitMatrix image = this.image;
        // Samples i = 0 to distInt - 1, so the end point itself is never tested.
        for (int i = 0; i < distInt; i++) {
            float x = i;
            int x1 = MiscUtils.roundToInt(fromX + x * xStep);
            int y = MiscUtils.roundToInt(fromY + x * yStep);
            // Coordinates are passed to the image as x then y, and the returned point holds the
            // rounded pixel coordinates.
            if (image.get(x1, y)) {
                return new ResultPoint(x1, y);
            }
        }
        return null;
    }

}
