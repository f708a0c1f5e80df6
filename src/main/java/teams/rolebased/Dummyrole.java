package teams.rolebased;

/**
 * Prints the match total time and the score in the takeStep() method.
 *
 */
public class Dummyrole extends Role {

    @Override
    public int configure() {
        return 0;
    }

    @Override
    public int takeStep() {
       // Prints the match total time, then my score and the opponent's score separated by "---".
       System.out.println(worldAPI.getMatchTotalTime());
       System.out.println(worldAPI.getMyScore() + "---" + worldAPI.getOpponentScore());
       
       return 0;
    }

    @Override
    public void gameOver() {

    }

}
