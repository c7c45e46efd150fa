/*
 * Turns a sequence of path commands, each a letter with a flat array of numbers, into calls on an
 * android.graphics.Path. toPath walks the nodes in order and hands each one to addCommand. With it
 * go the previous command letter and a six-float state array, which carries the pen position, the
 * last control point and the subpath start from node to node. addCommand repeats its command once
 * per group of parameters. arcToCubics turns elliptical arcs into a chain of cubic curves, and it
 * calls itself once with larger radii when the ellipse is too small to join the endpoints.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {
    /**
     * Command letter: upper case is handled as absolute coordinates, lower case as offsets from
     * the current point.
     */
    public char type;
    public float[] params;

    /**
     * Appends the arc from (x0, y0) to (x1, y1) as cubic curves; cubicTo starts at the path's
     * current point, so the pen is expected to be at (x0, y0) already.
     */
    public static void arcToCubics(Path path, float x0, float y0, float x1, float y1,
                                   float radiusX, float radiusY, float rotationDegrees,
                                   boolean largeArc, boolean sweep) {
        double rotation = Math.toRadians(rotationDegrees);
        double cos = Math.cos(rotation);
        double sin = Math.sin(rotation);
        double startX = x0;
        double startY = y0;
        double rx = radiusX;
        // Map both endpoints into the unit-circle space of the rotated ellipse
        double x0p = (startY * sin + startX * cos) / rx;
        double ry = radiusY;
        double y0p = (startY * cos + -x0 * sin) / ry;
        double targetY = y1;
        double x1p = (targetY * sin + x1 * cos) / rx;
        double y1p = (targetY * cos + -x1 * sin) / ry;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0;
        double midY = (y0p + y1p) / 2.0;
        double distSq = dy * dy + dx * dx;
        // Identical endpoints leave no chord to place a circle on, so nothing is drawn.
        if (distSq == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // disc is 1/d² - 1/4 for chord length d, so s·d below is sqrt(1 - d²/4), the distance from
        // the chord midpoint to the unit circle's center; a chord longer than 2, the diameter,
        // makes disc negative.
        double disc = 1.0 / distSq - 0.25;
        if (disc < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distSq);
            // Grow the radii so the arc can reach both endpoints
            float scale = (float) (Math.sqrt(distSq) / 1.99999);
            arcToCubics(path, x0, y0, x1, y1, radiusX * scale, radiusY * scale, rotationDegrees,
                    largeArc, sweep);
            return;
        }
        double s = Math.sqrt(disc);
        double sdx = dx * s;
        double sdy = s * dy;
        double centerX;
        double centerY;
        // Two centers put both endpoints on the unit circle, one on each side of the chord;
        // matching flags pick the offset s·(-dy, dx), differing flags pick the opposite one.
        if (largeArc == sweep) {
            centerX = midX - sdy;
            centerY = midY + sdx;
        } else {
            centerX = midX + sdy;
            centerY = midY - sdx;
        }
        // eta is the start angle on the unit circle; the raw difference to the end angle lies
        // between -2π and 2π.
        double eta = Math.atan2(y0p - centerY, x0p - centerX);
        double sweepAngle = Math.atan2(y1p - centerY, x1p - centerX) - eta;
        int i = 0;
        // When the sign of sweepAngle disagrees with the sweep flag, the arc goes the other way
        // round by one full turn, e.g. sweep true with -π/2 becomes 3π/2.
        if (sweep != (sweepAngle >= 0.0)) {
            if (sweepAngle > 0.0) {
                sweepAngle -= 6.283185307179586;
            } else {
                sweepAngle += 6.283185307179586;
            }
        }
        // Undo the unit-circle mapping for the center: scale by the radii, then rotate by the
        // original angle.
        double scaledCenterX = centerX * rx;
        double scaledCenterY = centerY * ry;
        double cx = scaledCenterX * cos - scaledCenterY * sin;
        double cy = scaledCenterY * cos + scaledCenterX * sin;
        // Approximate the arc with cubic segments of at most a quarter turn each
        int segments = (int) Math.ceil(Math.abs(sweepAngle * 4.0 / 3.141592653589793));
        double cosTheta = Math.cos(rotation);
        double sinTheta = Math.sin(rotation);
        double cosEta = Math.cos(eta);
        double sinEta = Math.sin(eta);
        double negRx = -rx;
        double negRxCos = negRx * cosTheta;
        double rySin = ry * sinTheta;
        // derivX, derivY is the derivative of the ellipse point with respect to the angle at eta,
        // the tangent that sets each segment's first control point.
        double derivX = negRxCos * sinEta - rySin * cosEta;
        double negRxSin = negRx * sinTheta;
        double ryCos = ry * cosTheta;
        double derivY = cosEta * ryCos + sinEta * negRxSin;
        double step = sweepAngle / segments;
        while (i < segments) {
            double nextEta = eta + step;
            double sinNext = Math.sin(nextEta);
            double cosNext = Math.cos(nextEta);
            double pointX = rx * cosTheta * cosNext + cx - rySin * sinNext;
            double pointY = ryCos * sinNext + (rx * sinTheta * cosNext + cy);
            double nextDerivX = negRxCos * sinNext - rySin * cosNext;
            double nextDerivY = cosNext * ryCos + sinNext * negRxSin;
            double delta = nextEta - eta;
            double tan = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // The first control point is the start plus alpha times the start tangent, and the
            // second is the end minus alpha times the end tangent.
            double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            path.cubicTo((float) (derivX * alpha + startX), (float) (derivY * alpha + startY),
                    (float) (pointX - alpha * nextDerivX), (float) (pointY - alpha * nextDerivY),
                    (float) pointX, (float) pointY);
            // The end point and tangent of this segment become the start of the next, so
            // consecutive segments share tangents.
            i++;
            eta = nextEta;
            derivY = nextDerivY;
            derivX = nextDerivX;
            startX = pointX;
            startY = pointY;
        }
    }

    /**
     * previousCmd starts as 'm', so an opening S, s, T or t finds no earlier curve to mirror;
     * current starts at zeros as the pen origin for relative commands.
     */
    public static void toPath(PathDataNode[] nodes, Path path) {
        float[] current = new float[6];
        char previousCmd = 'm';
        for (int i = 0; i < nodes.length; i++) {
            addCommand(path, current, previousCmd, nodes[i].type, nodes[i].params);
            previousCmd = nodes[i].type;
        }
    }

    // current holds x, y, control point x, control point y, subpath start x, subpath start y
    private static void addCommand(Path path, float[] current, char previousCmd, char cmd,
                                   float[] val) {
        // incr is how many values one repeat of the command uses; the loop below runs once per
        // group, reading from val[k] up to val[k + incr - 1], so val's length is expected to be a
        // multiple of incr.
        int incr;
        float currentX = current[0];
        float currentY = current[1];
        float ctrlPointX = current[2];
        float ctrlPointY = current[3];
        float segmentStartX = current[4];
        float segmentStartY = current[5];
        switch (cmd) {
            case 'A':
            case 'a':
                incr = 7;
                break;
            case 'C':
            case 'c':
                incr = 6;
                break;
            case 'H':
            case 'V':
            case 'h':
            case 'v':
                incr = 1;
                break;
            case 'L':
            case 'M':
            case 'T':
            case 'l':
            case 'm':
            case 't':
                incr = 2;
                break;
            case 'Q':
            case 'S':
            case 'q':
            case 's':
                incr = 4;
                break;
            case 'Z':
            case 'z':
                // The pen and control point go back to the saved subpath start, so a following
                // relative command measures from there; Z has no case in the loop below.
                path.close();
                path.moveTo(segmentStartX, segmentStartY);
                currentX = segmentStartX;
                ctrlPointX = currentX;
                currentY = segmentStartY;
                ctrlPointY = currentY;
                incr = 2;
                break;
            // Unknown letters step through their values in pairs and draw nothing.
            default:
                incr = 2;
                break;
        }
        int k = 0;
        while (k < val.length) {
            switch (cmd) {
                // Values are rx, ry, rotation, large-arc flag, sweep flag, x, y; any non-zero flag
                // counts as true.
                case 'A':
                    arcToCubics(path, currentX, currentY, val[k + 5], val[k + 6], val[k], val[k + 1],
                            val[k + 2], val[k + 3] != 0.0F, val[k + 4] != 0.0F);
                    currentX = val[k + 5];
                    currentY = val[k + 6];
                    ctrlPointY = currentY;
                    ctrlPointX = currentX;
                    break;
                case 'C':
                    path.cubicTo(val[k], val[k + 1], val[k + 2], val[k + 3], val[k + 4], val[k + 5]);
                    currentX = val[k + 4];
                    currentY = val[k + 5];
                    // The second control point is kept so that a following S can mirror it; Q does
                    // the same for T.
                    ctrlPointX = val[k + 2];
                    ctrlPointY = val[k + 3];
                    break;
                case 'H':
                    path.lineTo(val[k], currentY);
                    currentX = val[k];
                    break;
                case 'L':
                    path.lineTo(val[k], val[k + 1]);
                    currentX = val[k];
                    currentY = val[k + 1];
                    break;
                // Only the first pair of an M moves the pen and starts a subpath; later pairs in
                // the same node are drawn as lines.
                case 'M':
                    currentX = val[k];
                    currentY = val[k + 1];
                    if (k > 0) {
                        path.lineTo(currentX, currentY);
                    } else {
                        path.moveTo(currentX, currentY);
                        segmentStartY = currentY;
                        segmentStartX = currentX;
                    }
                    break;
                case 'Q':
                    path.quadTo(val[k], val[k + 1], val[k + 2], val[k + 3]);
                    ctrlPointX = val[k];
                    ctrlPointY = val[k + 1];
                    currentX = val[k + 2];
                    currentY = val[k + 3];
                    break;
                case 'S':
                    // After a cubic, the first control point is the old second control point
                    // mirrored through the pen: pen (10, 10) with control (8, 6) gives (12, 14);
                    // otherwise the pen itself is used.
                    if (previousCmd == 'c' || previousCmd == 's' || previousCmd == 'C' || previousCmd == 'S') {
                        currentY = currentY * 2.0F - ctrlPointY;
                        currentX = currentX * 2.0F - ctrlPointX;
                    }
                    path.cubicTo(currentX, currentY, val[k], val[k + 1], val[k + 2], val[k + 3]);
                    ctrlPointX = val[k];
                    ctrlPointY = val[k + 1];
                    currentX = val[k + 2];
                    currentY = val[k + 3];
                    break;
                case 'T':
                    // Without a preceding quadratic, the control point is the pen itself, which
                    // makes the curve a straight line.
                    if (previousCmd != 'q' && previousCmd != 't' && previousCmd != 'Q' && previousCmd != 'T') {
                        ctrlPointX = currentX;
                        ctrlPointY = currentY;
                    } else {
                        ctrlPointX = currentX * 2.0F - ctrlPointX;
                        ctrlPointY = currentY * 2.0F - ctrlPointY;
                    }
                    path.quadTo(ctrlPointX, ctrlPointY, val[k], val[k + 1]);
                    currentX = val[k];
                    currentY = val[k + 1];
                    break;
                case 'V':
                    path.lineTo(currentX, val[k]);
                    currentY = val[k];
                    break;
                case 'a':
                    // The endpoint is offset from the pen, but the radii and the rotation are used
                    // as given.
                    arcToCubics(path, currentX, currentY, val[k + 5] + currentX, val[k + 6] + currentY,
                            val[k], val[k + 1], val[k + 2], val[k + 3] != 0.0F, val[k + 4] != 0.0F);
                    currentX += val[k + 5];
                    currentY += val[k + 6];
                    ctrlPointY = currentY;
                    ctrlPointX = currentX;
                    break;
                case 'c':
                    path.rCubicTo(val[k], val[k + 1], val[k + 2], val[k + 3], val[k + 4], val[k + 5]);
                    // Control points from relative values are stored as absolute positions, so
                    // they must be computed before currentX and currentY move.
                    ctrlPointX = currentX + val[k + 2];
                    ctrlPointY = currentY + val[k + 3];
                    currentX += val[k + 4];
                    currentY = val[k + 5] + currentY;
                    break;
                case 'h':
                    path.rLineTo(val[k], 0.0F);
                    currentX += val[k];
                    break;
                case 'l':
                    path.rLineTo(val[k], val[k + 1]);
                    currentX += val[k];
                    currentY += val[k + 1];
                    break;
                case 'm':
                    currentX += val[k];
                    currentY += val[k + 1];
                    if (k > 0) {
                        path.rLineTo(val[k], val[k + 1]);
                    } else {
                        path.rMoveTo(val[k], val[k + 1]);
                        segmentStartY = currentY;
                        segmentStartX = currentX;
                    }
                    break;
                case 'q':
                    path.rQuadTo(val[k], val[k + 1], val[k + 2], val[k + 3]);
                    ctrlPointX = currentX + val[k];
                    ctrlPointY = val[k + 1] + currentY;
                    currentX += val[k + 2];
                    currentY += val[k + 3];
                    break;
                case 's': {
                    float reflectedX;
                    float reflectedY;
                    // In relative form, the mirrored control point is the offset currentX -
                    // ctrlPointX, currentY - ctrlPointY; with no earlier cubic it is (0, 0), the
                    // pen itself.
                    if (previousCmd != 'c' && previousCmd != 's' && previousCmd != 'C' && previousCmd != 'S') {
                        reflectedX = 0.0F;
                        reflectedY = 0.0F;
                    } else {
                        reflectedY = currentY - ctrlPointY;
                        reflectedX = currentX - ctrlPointX;
                    }
                    path.rCubicTo(reflectedX, reflectedY, val[k], val[k + 1], val[k + 2], val[k + 3]);
                    ctrlPointX = currentX + val[k];
                    ctrlPointY = currentY + val[k + 1];
                    currentX += val[k + 2];
                    currentY = val[k + 3] + currentY;
                    break;
                }
                case 't': {
                    float reflectedX;
                    float reflectedY;
                    if (previousCmd != 'q' && previousCmd != 't' && previousCmd != 'Q' && previousCmd != 'T') {
                        reflectedY = 0.0F;
                        reflectedX = 0.0F;
                    } else {
                        reflectedX = currentX - ctrlPointX;
                        reflectedY = currentY - ctrlPointY;
                    }
                    path.rQuadTo(reflectedX, reflectedY, val[k], val[k + 1]);
                    // The reflected control point is stored in absolute form, so a chain of t
                    // commands keeps mirroring from the right place.
                    ctrlPointX = reflectedX + currentX;
                    ctrlPointY = reflectedY + currentY;
                    currentX += val[k];
                    currentY += val[k + 1];
                    break;
                }
                case 'v':
                    path.rLineTo(0.0F, val[k]);
                    currentY += val[k];
                    break;
                default:
                    break;
            }
            // Updating previousCmd after each group lets repeated S, s, T or t values in one node
            // mirror the curve drawn by the group before.
            k += incr;
            previousCmd = cmd;
        }
        // Writing the state back lets the next node continue from this one's pen, control point
        // and subpath start.
        current[0] = currentX;
        current[1] = currentY;
        current[2] = ctrlPointX;
        current[3] = ctrlPointY;
        current[4] = segmentStartX;
        current[5] = segmentStartY;
    }
}
