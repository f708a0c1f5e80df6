package t091004;

/**
* This File contains the logic to process the game info and orchestrate the context sensitive rules applied to the Players
* <p>
* This is a Rule-based system, it will use the data provided by the Abstract Robot to determine the context and from running the latter data through an algorithm, decide which function of the team should be used.
* @see t091004.DrinkTeam
* @see t091004.DrinkTeam#takeStep()
* @see t091004.DrinkTeam#actualizacion()
*/
public class Entrenador
{
    /**
     * Read by DrinkTeam.portero, which calls roles() first, so the value follows the latest
     * roles() call.
     */
    private boolean dosPorteros;
    private int resultado=0;
    private boolean posicion=false;
    private boolean tiempo=false;

    
    /**
    * Starts with no score difference, the ball not on our side, less than 30 seconds played and a single goalkeeper.
    * resultado: the game score, being the difference of my goals minus the opponents ones
    * posicion: whether the ball is on our side of the field
    * tiempo: whether more than 30 seconds of the match have been played
    * dosPorteros: whether our team plays with 2 goalkeepers or not
    */
    public Entrenador()
    {
            resultado=0;
            posicion=false;
        tiempo=false;
        dosPorteros=false;
    }
    
    /**
    *   Contextual rule-based system for roles
    *
    */
    public int roles (int numeroJugador)
    {
	// Roles: 0 keeper, 1 defence, 2 attacking blocker, 3 defensive blocker, 4 attacking forward, 5
	// defensive forward.
	int rol=0;
		
	// resultado < 0 means losing; the four losing cases differ by time and ball half.
	if(((resultado<0) && (tiempo==false) && (posicion==false))) // FALTA PRIMERO SI ESTA UN JUGADOR GOLEADO O NO
    {
        switch (numeroJugador)
          {
            case 0: rol=0;break;
            case 1: rol=3;break;
            case 2: rol=2; break;
            // Player 3 is a second keeper; with player 0 this matches dosPorteros true.
            case 3: rol=0; break;
            case 4: rol=5; break;
            default:rol=0;
          }
    	dosPorteros=true;
    }
    
    else if(((resultado<0) && (tiempo==false) && (posicion==true)))
    {
        switch (numeroJugador)
        {
          case 0: rol=0;break;
          case 1: rol=1;break;
          case 2: rol=2; break;
          case 3: rol=0; break;
          case 4: rol=4; break;
          default:rol=0;
        }
	dosPorteros=true;
    }
    
    else if(((resultado<0) && (tiempo==true) && (posicion==false)))
    {
       switch (numeroJugador)
      {
        case 0: rol=0;break;
        case 1: rol=1;break;
        case 2: rol=2; break;
        // After 30 s while losing, player 3 leaves goal to defend, so one keeper.
        case 3: rol=1; break;
        case 4: rol=5; break;
        default:rol=0;
    	}
	dosPorteros=false;
    }
       
    else if(((resultado<0) && (tiempo==true) && (posicion==true)))
    {
        switch (numeroJugador)
      {
        case 0: rol=0;break;
        case 1: rol=3;break;
        case 2: rol=4; break;
        case 3: rol=1; break;
        case 4: rol=4; break;
        default:rol=0;
    	}
	dosPorteros=false;
    }
       
    else if(((resultado>0) && (tiempo==false) && (posicion==false)))
    {
       switch (numeroJugador)
      {
        case 0: rol=0;break;
        case 1: rol=1;break;
        case 2: rol=1; break;
        case 3: rol=0; break;
        case 4: rol=3; break;
        default:rol=0;
    	}
	dosPorteros=true;
    }
       
    else if(((resultado>0) && (tiempo==false) && (posicion==true)))
    {
        switch (numeroJugador)
          {
            case 0: rol=0;break;
            case 1: rol=1;break;
            case 2: rol=2; break;
            case 3: rol=0; break;
            case 4: rol=4; break;
            default:rol=0;
          }
	dosPorteros=true;
    }
       
    else if(((resultado>0) && (tiempo==true) && (posicion==false)))
    {
       switch (numeroJugador)
          {
            case 0: rol=0;break;
            case 1: rol=1;break;
            case 2: rol=1; break;
            case 3: rol=0; break;
            case 4: rol=3; break;
            default:rol=0;
          }
		dosPorteros=true;
    }
	
    else if(((resultado>0) && (tiempo==true) && (posicion==true)))
    {
       switch (numeroJugador)
          {
            case 0: rol=0;break;
            case 1: rol=1;break;
            case 2: rol=1; break;
            case 3: rol=0; break;
            case 4: rol=4; break;
            default:rol=0;
          }
		dosPorteros=true;
    }
    
    else if(resultado==0)
        {
        switch (numeroJugador)
          {
            case 0: rol=0;break;
            case 1: rol=1;break;
            case 2: rol=2; break;
            case 3: rol=0; break;
            case 4: rol=4; break;
          }
		dosPorteros=true;
        }
    return rol;
    }
    
    /**
    *   returns the resultado in the current casuistic, it's stored in one Global(to the entrenador object) Variable
    */
    public int getResultado()
    {
            return resultado;
    }
	
    // Contextual state method
    public boolean isDosPorteros() {
        return dosPorteros;
    }
	
    // Contextual state method
    public void setDosPorteros(boolean dosPorteros) {
        this.dosPorteros = dosPorteros;
    }

    // Contextual state method
    public void setResultado(int result)
    {
            // Overwritten every step from DrinkTeam with the previous value plus the just-scored
            // delta.
            this.resultado=result;
    }

    // Contextual state method
    public boolean isPelota()
    {
            return posicion;
    }
    
    // Contextual state method
    public void setPelota(boolean posicion)
    {
        this.posicion=posicion;
    }

    // Contextual state method
    public boolean isTiempo()
    {
            return tiempo;
    }

    // Contextual state method
    public void setTiempo(boolean tiempo)
    {
            this.tiempo=tiempo;
    }

}
