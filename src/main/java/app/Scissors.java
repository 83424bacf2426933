/*
 * Moves a scissors sprite in a straight line, cutting the tiles in game.linkedTiles in list order.
 * The direction is set once toward the target given at construction, so a tile is reached only
 * when the sprite collides with it along that line. Each updateAndDraw call either moves the
 * sprite or plays one cutting frame; when a cut ends, the tile is marked cut and targetIndex moves
 * on. After the last tile the sprite heads back to its start, and once off screen it detaches
 * itself from the game and tells the game to advance.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class Scissors {

    private CutButtonsCanvas game;
    private Sprite sprite;
    /**
     * Positions are doubles so that fractional steps along the unit vector add up, instead of
     * being cut to whole pixels each frame.
     */
    private double startX, startY, posX, posY, targetX, targetY;
    private boolean cutting;
    /**
     * targetIndex is the position in game.linkedTiles of the next tile to cut; frameIndex counts
     * the cutting frames down to -1.
     */
    private int targetIndex;
    private int frameIndex;
    private double velocityX, velocityY, speed;

    /**
     *
     * @param direction int
     * @param startX int
     * @param startY int
     * @param targetX int
     * @param targetY int
     * @param game CutButtonsCanvas
     */
    public Scissors(int direction, int startX, int startY, int targetX, int targetY,  CutButtonsCanvas game) {
        this.game = game;
        this.startX = startX;
        posX = this.startX;
        this.startY = startY;
        posY = this.startY;
        sprite = createSprite(direction);
        this.targetX = targetX;
        this.targetY = targetY;

        // speed is the distance moved per call along the direction; a 320-pixel-high screen gives
        // about 21 pixels.
        speed = CutButtonsCanvas.screenHeight / 15;

        // The direction is not recomputed for each tile, only once more after the last cut.
        computeVelocity();
        cutting = false;
        System.out.println("..........TARGET BUTTOn...........");
        for (int i = 0; i < game.linkedTiles.size(); i++) {
            AnimatedSprite c = (AnimatedSprite) game.linkedTiles.elementAt(i);
            System.out.println("isButtonCut " + c.row + " " + c.col +c.cut);
            System.out.println("......");
        }
        System.out.println("..........TARGET BUTTOn...........");

    }

    /**
     * Builds the scissors sprite for one of the eight image/orientation variants.
     *
     * @param direction int
     * @return Sprite
     */
    private Sprite createSprite(int direction) {

        Image img = null;
        Sprite mySprite = null;
        try {
            // Each variant takes one of the four scissor images, possibly rotated or mirrored, and
            // splits it into four frames, either top to bottom (height / 4) or side by side (width
            // / 4). The reference pixel is the point that setRefPixelPosition later places at
            // posX, posY.
            if (direction == 0) {
                img = Image.createImage(GameImages.scissorImage1, 0, 0,
                                        GameImages.scissorImage1.getWidth(),
                                        GameImages.scissorImage1.getHeight(),
                                        Sprite.TRANS_ROT90);
                mySprite = new Sprite(img, img.getWidth(), img.getHeight() / 4);
                mySprite.defineReferencePixel(mySprite.getWidth() / 2 - 19,
                                              mySprite.getHeight() / 5);
                 // defineCollisionRectangle takes x, y, width and height in frame coordinates, so
                 // the third and fourth values are a size, not a far corner.
                 mySprite.defineCollisionRectangle(mySprite.getWidth() / 2 - 19,
                                              mySprite.getHeight() / 5, mySprite.getWidth() / 2 + 38, mySprite.getHeight() / 5 + 38);
            } else if (direction == 1) {
                img = Image.createImage(GameImages.scissorImage2, 0, 0,
                                        GameImages.scissorImage2.getWidth(),
                                        GameImages.scissorImage2.getHeight(),
                                        Sprite.TRANS_MIRROR);
                mySprite = new Sprite(img, img.getWidth(), img.getHeight() / 4);
                mySprite.defineReferencePixel(mySprite.getWidth() / 2,
                                              mySprite.getHeight() / 5);
                 mySprite.defineCollisionRectangle(mySprite.getWidth() / 2 - 19,
                                              mySprite.getHeight() / 5- 19, mySprite.getWidth() / 2 + 19, mySprite.getHeight() / 5+ 19);
            } else if (direction == 2) {
                img = GameImages.scissorImage3;
                mySprite = new Sprite(img, img.getWidth()/4, img.getHeight());
                mySprite.defineReferencePixel(mySprite.getWidth() -
                                              (mySprite.getWidth() / 4),
                                              mySprite.getHeight() / 2 -  19);
                 mySprite.defineCollisionRectangle(mySprite.getWidth() - (mySprite.getWidth()/ 4),mySprite.getHeight()/ 2 - 19,mySprite.getWidth() - (mySprite.getWidth()/ 4)- 38,mySprite.getHeight()/ 2 + 19);
            } else if (direction == 3) {
                 img = GameImages.scissorImage4;
                mySprite = new Sprite(img, img.getWidth() / 4, img.getHeight());
                mySprite.defineReferencePixel(mySprite.getWidth() / 2,
                                              (mySprite.getHeight() / 2));
                 mySprite.defineCollisionRectangle(mySprite.getWidth() / 2,mySprite.getHeight()/ 5 - 19,mySprite.getWidth()/ 2 + 38,mySprite.getHeight()/ 2 + 19);
            } else if (direction == 4) {
                img = Image.createImage(GameImages.scissorImage3, 0, 0,
                                        GameImages.scissorImage3.getWidth(),
                                        GameImages.scissorImage3.getHeight(),
                                        Sprite.TRANS_ROT90);
                mySprite = new Sprite(img, img.getWidth(), img.getHeight() / 4);
                mySprite.defineReferencePixel(mySprite.getWidth() / 2 - 19,
                                              mySprite.getHeight() -
                                              (mySprite.getHeight() / 4));
                 mySprite.defineCollisionRectangle(mySprite.getWidth() / 2 - 19,mySprite.getHeight()- (mySprite.getHeight()/ 4),mySprite.getWidth()/ 2 + 38,mySprite.getHeight()- (mySprite.getHeight()/ 4)- 38);
            } else if (direction == 5) {
                img = Image.createImage(GameImages.scissorImage2, 0, 0,
                                        GameImages.scissorImage2.getWidth(),
                                        GameImages.scissorImage2.getHeight(),
                                        Sprite.TRANS_ROT270);
                mySprite = new Sprite(img, img.getWidth()/4, img.getHeight() );
                mySprite.defineReferencePixel(mySprite.getWidth() / 2  ,
                                              mySprite.getHeight() / 5  );
                 mySprite.defineCollisionRectangle(mySprite.getWidth() / 2 - 19 - 19,mySprite.getHeight() / 2  ,mySprite.getWidth() / 2 + 38,mySprite.getHeight() / 2  + 38);
            } else if (direction == 6) {
                img = GameImages.scissorImage1;
                mySprite = new Sprite(img,
                                      img.getWidth()/
                        4,
                        img.getHeight());
                mySprite.defineReferencePixel(mySprite.getWidth() / 4  ,
                                              mySprite.getHeight() / 2 - 19);
                 mySprite.defineCollisionRectangle(mySprite.getWidth() / 4 ,mySprite.getHeight() / 2 - 19,mySprite.getWidth() / 4  + 38,mySprite.getHeight() / 2 + 19);
            } else if (direction == 7) {
                img = GameImages.scissorImage2;
                mySprite = new Sprite(img, img.getWidth(), img.getHeight() / 4);
                mySprite.defineReferencePixel(mySprite.getWidth() / 2   ,
                                              mySprite.getHeight() / 2);
                 mySprite.defineCollisionRectangle(mySprite.getWidth() / 2  - 38,mySprite.getHeight() / 5 ,mySprite.getWidth() / 2  + 38,mySprite.getHeight() / 5 + 38);
            }
            // frameIndex starts at the last frame, which is 3 for four frames. A direction outside
            // 0 to 7 leaves mySprite null, so this line throws; the exception is printed and null
            // is returned.
            frameIndex = mySprite.getFrameSequenceLength() - 1;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return mySprite;
    }

    /**
     *
     * @param g Graphics
     */
    protected final void updateAndDraw(Graphics g) {

        // The position is applied before this call moves the sprite, so it is drawn where the
        // previous call left it.
        sprite.setRefPixelPosition((int) posX, (int) posY);

        if (cutting) {
            // While cutting, the sprite stays still and shows frames 3, 2, 1 and 0 on four calls.
            // The fifth call ends the cut, so each tile takes five calls.
            if (frameIndex > -1) {
                sprite.setFrame(frameIndex);
                frameIndex--;
            } else {
                cutting = false;
                frameIndex = sprite.getFrameSequenceLength() - 1;
                AnimatedSprite c = (AnimatedSprite) game.linkedTiles.elementAt(
                        targetIndex);
                // Marking the tile cut makes AnimatedSprite draw it sliding down from now
                // on.
                c.cut = true;
                System.out.println("button " + c.row + " " + c.col);
                // If the tile just cut is the last in the list, the start point becomes the target
                // and the direction is recomputed, sending the scissors back toward it.
                if ((game.linkedTiles.size() - 1) == targetIndex) {
                    targetX = startX;
                    targetY = startY;
                    System.out.println("LAST ONE");
                    computeVelocity();
                }
                // After the last tile, targetIndex equals linkedTiles.size(), which makes the move
                // branch run the off-screen check.
                targetIndex++;
            }
        } else {

            posX += velocityX * speed;
            posY += velocityY * speed;
            if (game.linkedTiles.size() > targetIndex) {
                AnimatedSprite c = (AnimatedSprite) game.linkedTiles.elementAt(
                        targetIndex);
                // With pixel-level set to true, collidesWith checks the collision rectangles and
                // then the opaque pixels of both sprites' current frames.
                boolean collision = sprite.collidesWith(c.sprite, true);

                if (collision) {
                    System.out.println("target " + targetIndex);
                    System.out.println("button " + c.row + " " + c.col);
                    // A collision only starts the cut. The tile is marked cut when the animation
                    // ends, and movement pauses until then.
                    cutting = true;
                    game.playScissorsSound();
                }

            }
            if (game.linkedTiles.size() <= targetIndex) {

                // The sprite counts as gone once it is more than one sprite size past any screen
                // edge, e.g. posX above 300 on a 240-pixel width with a 60-pixel-wide sprite.
                if (posX > CutButtonsCanvas.screenWidth + sprite.getWidth() ||
                    posX < - sprite.getWidth() ||
                    posY > CutButtonsCanvas.screenHeight + sprite.getHeight() ||
                    posY < - sprite.getHeight()) {
                    game.scissors = null;
                    game.linking = false;
                    game.advanceSolution();
                    System.out.println(".........SCISSOR DEAD  !!!!");
                }
            }
            // While moving, the sprite shows its last frame.
            sprite.setFrame(sprite.getFrameSequenceLength() - 1);
        }
        sprite.paint(g);

    }

    /**
     * Sets the unit direction vector from the current position to the target.
     */
    private void computeVelocity() {
        // Dividing by the length gives a unit vector. From (0, 0) to (30, 40) the length is 50 and
        // the vector is (0.6, 0.8), so at speed 21 each step moves 12.6 and 16.8 pixels.
        velocityX = targetX - posX;
        velocityY = targetY - posY;
        double len = Math.sqrt(velocityX * velocityX + velocityY * velocityY);
        velocityX /= len;
        velocityY /= len;
    }
}
