package t091014;

import EDU.gatech.cc.is.abstractrobot.ControlSystemSS;
import EDU.gatech.cc.is.util.Vec2;

public class BanskoTeam extends ControlSystemSS {

    //Domain Constraints
    private static final double ANCHURA=2.6; //anchura del campo
    private static final double LIMITE_Y = 0.2;
    private static final double CERCANIA = 0.1;
    private static final double ROTACION = Math.PI/8;
    
    /**
     * Starts at the field width so that before any update neither defender looks closer; shared
     * across all robots of the team through the static field.
     */
    private static double dist_balon_defensa0 = ANCHURA; //distancia del balon respecto al jugador 0
    private static double dist_balon_defensa1 = ANCHURA; //distancia del balon respecto al jugador 1


    //Field Constants
    private long tiempo;

    //Goal Constants
    private int nuestro_campo;//valor que vale 1 si su campo es el derecho o -1 si la porteria es la izquierda
    
    //Situacion constants
    private int sector_balon; //Sector en el que está la bola 1, 2 o 3
    private Vec2 posicion_balon;
    private Vec2 posicion_balon_rel;
    private Vec2 mi_posicion;
    private int id;

    @Override
    public void configure() {
        // Se comprueba en qué lado del campo (coordenada x) está nuestra portería.

        nuestro_campo = (abstract_robot.getOurGoal(tiempo).x < 0)?-1:1;
        
        // la velocidad máxima será la de andar por defecto
        abstract_robot.setBaseSpeed(1.0);
    }

    @Override
    public int takeStep() {
        tiempo = abstract_robot.getTime();
        id=abstract_robot.getPlayerNumber(tiempo);//PlayerNumber va de 0 a numero de jugadores -1
        mi_posicion=abstract_robot.getPosition(tiempo); //posicion robot
        posicion_balon_rel=abstract_robot.getBall(tiempo); //visión relativa del balón
        //se pasa a coordenadas generales
        posicion_balon=new Vec2(posicion_balon_rel);
        // Relative ball vector plus own position gives the ball's absolute position.
        posicion_balon.add(mi_posicion);
        sector_balon=getSector(posicion_balon);
        abstract_robot.setSpeed(tiempo, 1.0);
        //si está en bloqueo se sale con esta sentencia
        Vec2 bloqueante = estoyEnBloqueo();
        if(bloqueante != null){
            salirDeBloqueo(bloqueante);
            return CSSTAT_OK;
        }
        //comportamiento de defensa
        switch (this.id) {
            case 0:
                // Written before play_defensa so the comparison uses this step's distance for this
                // robot and the latest known one for the other defender.
                dist_balon_defensa0=posicion_balon_rel.r;//se actualiza la distancia
                play_defensa();
                break;
            case 1:
                dist_balon_defensa1=posicion_balon_rel.r;//se actualiza la distancia
                play_defensa();
                break;
            //comportamiento de medio-centro
            case 2:
                play_medio();
                break;
            case 3:
                //comportamiento delantero bajo
                play_delantero_bajo();
                break;
            case 4:
                //comportamiento delantero alto
                play_delantero_alto();
                break;
            default:
                break;
        }
        
        return CSSTAT_OK;
    }
    // Defensa Base: se sitúa en su línea y captura la pelota
    private void play_defensa(){
        // The defender farther from the ball plays goalkeeper, the nearer one engages. Both
        // distances are static and shared by every instance, so each defender reads the other's
        // last written value; on a tie both count as nearer and neither keeps goal.
        boolean mas_lejano = (this.id==0 && dist_balon_defensa0 > dist_balon_defensa1) || (this.id==1 && dist_balon_defensa1 > dist_balon_defensa0);
        switch(sector_balon){
           case 1:
                if(mas_lejano){
                    portero();
                    
                }else{
                    if(mi_posicion.y<0.4&&mi_posicion.y>-0.4){
                        goToBall_and_kick();
                    }else{
                        Vec2 porteria = this.abstract_robot.getOurGoal(tiempo);
                        porteria.add(mi_posicion);
                        abstract_robot.setDisplayString("Vuelvo");
                        situar_jugador(new Vec2(porteria.x,(posicion_balon.y-mi_posicion.y)/2));
                    }
                }
               break;
           case 2:
           case 3:
                if(mas_lejano){
                    portero();
                }else if(posicion_balon_rel.r<0.2&&campoPropio(mi_posicion.x)){
                        goToBall_and_kick();
                }else{
                    abstract_robot.setDisplayString("Voy al centro1");
                    situar_jugador(new Vec2(getCentro1(),(posicion_balon.y-mi_posicion.y)/2));
                }
                   
                
                break;
        }
    }
    
    // medio-centro: Va a por la pelota defendiendo la banda
    private void play_medio(){
        switch(sector_balon){
            case 1:
            case 2:
                goToBall_and_kick();
                break;
            case 3:
                abstract_robot.setDisplayString("Voy al centro");
                situar_jugador(new Vec2(situarCentro(),(posicion_balon.y-mi_posicion.y)/3));
                break;
        }
    }
    // Delantero 1: Se queda en el centro, y cuando la pelota entra en los sectores anteriores va a por ella
     private void play_delantero_bajo(){
         switch (this.sector_balon) {
            case 1:
                situar_jugador(new Vec2(this.getLim_1_2(),0));
                abstract_robot.setDisplayString("Me voy al limite 1/2");
                break;
            case 2:
                if(this.posicion_balon_rel.r<CERCANIA*3){//distancia pelota menor que 0,3
                    goToBall_and_kick();
                    abstract_robot.setDisplayString("Go&Kick!");
                
                }else{//Si la rica está lejos se retira al centro
                    situar_jugador(new Vec2(0,-LIMITE_Y));
                    abstract_robot.setDisplayString("Me voy al centro");
                }   break;
            case 3:
                // Cuando la pelota está en el sector ofensivo va a por ella si está cerca y si no se sitúa en el límite 2/3.
                if(this.posicion_balon_rel.r<0.4){//distancia pelota menor que 0.4
                    goToBall_and_kick();
                    abstract_robot.setDisplayString("Go&Kick!");
                
                }else{//Si la rica está lejos se retira al limite 2/3
                    situar_jugador(new Vec2(getLim_2_3(),(posicion_balon.y-mi_posicion.y)/2));
                    abstract_robot.setDisplayString("Me voy al limite 2/3");
                }   break;
            
        }
   }

    // Delantero 2: Se queda en el límite 2/3, y cuando la pelota entra en el sector ofensivo va a por ella
    private void play_delantero_alto() {
        switch (this.sector_balon) {
            case 1:
                // Cuando la pelota está en el propio campo se retira y se sitúa en el limite 2/3   
                abstract_robot.setDisplayString("Voy al limite 2/3");
                situar_jugador(new Vec2(getLim_2_3(),(posicion_balon.y-mi_posicion.y)/2));
                break;
            case 2:
                if (this.posicion_balon_rel.r<CERCANIA*3){//distancia pelota menor que 0,3
                    goToBall_and_kick();
                abstract_robot.setDisplayString("Go&Kick!");
                }else{//Si la rica está lejos se retira al limite 2/3
                    situar_jugador(new Vec2(getLim_2_3(),LIMITE_Y));
                    abstract_robot.setDisplayString("Voy al limite 2/3 ");
                    }   break;
            // Cuando la pelota está en el sector ofensivo va a por ella.
            case 3 :
                goToBall_and_kick();
                break;
        }
    }
    
    //Rol para el portero
    private void portero(){
        abstract_robot.setDisplayString("Portero");
        Vec2 sit_jugador;
        if(posicion_balon_rel.r<CERCANIA){
           if (deberiaChutar()&&abstract_robot.canKick(tiempo)){
               abstract_robot.setDisplayString("Chutarla");
               abstract_robot.kick(tiempo);
           }
           sit_jugador = posicion_balon_rel;
        } else {
            /*Comprobar ubicación de la pelota
            Situarse enfrente a esta en lineaPorteria
            Rotar hacia la pelota
             */
            double y = posicion_balon.y;
            // The keeper's y target is clamped to plus or minus LIMITE_Y, so a ball at y 0.9 puts
            // it at y 0.2.
            if(y<-LIMITE_Y||y>LIMITE_Y)//Si la bola está fuera de la "zona de alcance" el portero se detiene en un extremo de esta zona
                y=(y>0)?LIMITE_Y:-LIMITE_Y;
            // Made relative because situar_jugador_rel expects a vector from the robot, while
            // lineaPorteria returns an absolute x; the x component is used as is.
            y-=mi_posicion.y;
            sit_jugador = new Vec2(lineaPorteria(),y);
        }
        // Angle between current heading and target, folded into the range 0 to PI. For example,
        // headings 0.1 and 6.2 give 6.1, folded to about 0.18.
        double alfa = Math.abs(abstract_robot.getSteerHeading(tiempo)-sit_jugador.t);
        if(alfa>Math.PI)
            alfa = Math.PI*2-alfa;
        // If the turn exceeds PI/8 the keeper only rotates in place this step; it advances only
        // once roughly facing the target.
        if(alfa > ROTACION){
            abstract_robot.setSteerHeading(tiempo, sit_jugador.t); //Rotación parada
            abstract_robot.setSpeed(tiempo, 0); 
        }
        else
            situar_jugador_rel(sit_jugador); //Rotar y avanzar
    }

    /**
     * Controla el movimiento del robot para que se sitúe en la posición correcta
     * recibe un vector absoluto
     * @param dest posición donde se quiere situar
     */
    private void situar_jugador(Vec2 dest){
        Vec2 dest_rel = new Vec2(dest);
        dest_rel.sub(mi_posicion);
        // Positions are compared after truncation to one decimal, so anywhere within the same 0.1
        // cell counts as arrived. Truncation goes toward zero, so 0.05 and -0.05 both give 0.
        if(redondea(mi_posicion.x)==redondea(dest.x)&&redondea(mi_posicion.y)==redondea(dest.y)){//Equivale a que me haya posicionado correctamente
            // Once in place the robot stops and faces the ball instead of the last travel
            // direction.
            abstract_robot.setSteerHeading(tiempo, posicion_balon_rel.t);
            abstract_robot.setSpeed(tiempo, 0);
        }else{
            abstract_robot.setSteerHeading(tiempo, dest_rel.t);
            abstract_robot.setSpeed(tiempo, 1.0);
        }
    }

    private void situar_jugador_rel(Vec2 dst){
        abstract_robot.setSteerHeading(tiempo, dst.t);
        abstract_robot.setSpeed(tiempo, 1.0);
    }

    //[!] Arreglar. Chutar la bola sólo si la pelota está entre el jugador y la portería
    private boolean deberiaChutar(){
        // Kicks are allowed only when the robot is on its own side of the ball along x, that is,
        // the ball is between the robot and the opponents' goal.
        switch(nuestro_campo){
            case -1:
                if(mi_posicion.x<posicion_balon.x)
                    return true;
                else return false;
            case 1:
                if(mi_posicion.x>posicion_balon.x)
                    return true;
                else return false;
        }
        return false;//esto no debería ejecutarse nunca
    }

    //[!] CAMBIAR pero tiene razonamiento. Movimiento a la pelota
    private void goToBall(){
        /**
         * idea del código low cost
         * vector que mira a porterìa, modulo del vector 150% distancia de presicion
         * vector que mira a pelota, distancia real con pelota.
         * resta como vectores entres mira al a pelota y hacia porteria modulo 150% presicion
         * vector resta==objetivo
         */
        //vector hacia portería contraria.
        Vec2 porteria=abstract_robot.getOpponentsGoal(tiempo);
        Vec2 aux= new Vec2(posicion_balon_rel);
        //vector hacia la pelota y hacia la portería
        porteria.sub(aux);//portería queda angle misma dirección que pelota y modulo distancia hacia porteria menos pelota.
        //asumo que tamaño robot es presicion.
        //queremos que sea el radio +50% presicion
        porteria.setr(0.06*1.5);
        //destino, vector hacia donde se mira menos lo anterior.
        Vec2 destino= new Vec2(posicion_balon_rel);
        // The target sits 0.09 behind the ball on the line away from the opponents' goal, so
        // reaching it lines the robot up to push toward that goal.
        destino.sub(porteria);
        porteria= abstract_robot.getOpponentsGoal(tiempo);
        double alfa = Math.abs(porteria.t-posicion_balon_rel.t);
        if(alfa>Math.PI)
            alfa = Math.PI*2-alfa;
        //si está cerca y la porteria no esta mal situada para chutar se encara a la pelota y avanza
        if (posicion_balon_rel.r<CERCANIA && alfa < Math.PI/16) {//si está más lejos da igual
            abstract_robot.setSteerHeading(tiempo, posicion_balon_rel.t);
            // Full speed only when aligned within PI/20; between PI/20 and PI/16 it creeps at 0.1
            // so the heading can settle.
            if(alfa < Math.PI/20)
                abstract_robot.setSpeed(tiempo, 1);
            else{//Se mueve a la izquierda si está a la izq. y a la derecha si está a la der. lo auto-corrige el sistema
                abstract_robot.setSpeed(tiempo, 0.1);
            }
        }else{//Si hay que rodear el balón, para evitar fallos lo hace pasando por el propio campo
            // When the ball lies on the goal side of the robot and is within 0.15, the target is
            // pushed 0.09 sideways, away from the ball's side, so the robot goes around the ball
            // instead of pushing it toward its own goal.
            if( ((porteria.x<0&&posicion_balon_rel.x>0)||(porteria.x>0&&posicion_balon_rel.x<0))&&posicion_balon_rel.r<2.5*0.06){
                if(posicion_balon_rel.y>0){//si es mayor que cero está por la derecha, así que rodeo por la izquierda
                    destino.sety(destino.y-0.06*1.5);
                 //posicionado por la izquierda y a mucha distancia
                }else{//menor que cero. Rodeo por la derecha
                    destino.sety(destino.y+0.06*1.5);
                  //posicionado por la derecha y a mucha distancia
                }
            }
            abstract_robot.setSteerHeading(tiempo, destino.t);
            abstract_robot.setSpeed(tiempo, 1.0);
        }
    }

    private void goToBall_and_kick(){
        abstract_robot.setDisplayString("Go&Kick");
        if(deberiaChutar()&&abstract_robot.canKick(tiempo))
            abstract_robot.kick(tiempo);
        else goToBall();
    }
    
    /**
     * The field is split in thirds at x equal to plus or minus ANCHURA/6, about 0.433. Sector 1 is
     * always the third next to our goal and 3 the opponents', whichever side we defend.
     */
    private int getSector(Vec2 pos){
        switch(nuestro_campo){
            case -1:
                //Sectores del 1 al 3
                if(pos.x>ANCHURA/6)
                    return 3;
                else if(pos.x<-ANCHURA/6)
                    return 1;
                else return 2;
            case 1:
                //Sectores del 3 al 1
                if(pos.x>ANCHURA/6)
                    return 1;
                else if(pos.x<-ANCHURA/6)
                    return 3;
                else return 2;
        }
        // Reached only if nuestro_campo is neither -1 nor 1, which configure never sets; sector 0
        // matches no case in the role switches, so robots would issue no new command.
        return 0;//esto no debe suceder nunca...
        
    }
    
    /**
     * x of the boundary between our third and the middle third, minus or plus about 0.433.
     */
    private double getLim_1_2(){
        switch(nuestro_campo){
            case -1:
                return -ANCHURA/6;
            case 1:
                return ANCHURA/6;
        }
        return 0;//esto no debe suceder nunca...
    }
    
    private double getLim_2_3(){
        switch(nuestro_campo){
            case -1:
                return ANCHURA/6;
            case 1:
                return -ANCHURA/6;
        }
        return 0;//esto no debe suceder nunca...
    }
    
    /**
     * Center of our own third: the 1/2 boundary moved another ANCHURA/6 toward our goal, about
     * 0.867 from midfield.
     */
    private double getCentro1(){
        switch(nuestro_campo){
            case -1:
                return getLim_1_2()-ANCHURA/6;
            case 1:
                return getLim_1_2()+ANCHURA/6;
        }
        return 0;//esto no debe suceder nunca...
    }
    
    
    double redondea(double d){
        // Truncates toward zero to one decimal, for example 0.37 gives 0.3 and -0.37 gives -0.3.
        return (int)(d*10)/10.0;
    }

    private Vec2 estoyEnBloqueo() {
        Vec2[] oponentes = abstract_robot.getOpponents(tiempo);
        Vec2[] compis = abstract_robot.getTeammates(tiempo);

        // Contact is a centre distance of at most 0.121, twice the 0.06 size plus a small margin.
        // Opponents are checked before teammates and only the first hit is returned.
        for(int i=0;i<oponentes.length;i++)
            if(oponentes[i].r <= 2*0.06+0.001){
                abstract_robot.setDisplayString("Estoy en bloqueo");
                return oponentes[i];
            }
        for(int i=0;i<compis.length;i++)
            if(compis[i].r <= 2*0.06+0.001){
                abstract_robot.setDisplayString("estoy en bloqueo");
                return compis[i];
            }
        return null;
    }

    private void salirDeBloqueo(Vec2 bloqueante) {
        abstract_robot.setSpeed(tiempo, 0.3);
        // Negating both components turns the relative vector to the blocker into the opposite
        // heading, so the robot backs away at reduced speed. This changes the vector returned by
        // getOpponents or getTeammates.
        bloqueante.sety(-(bloqueante.y));
        bloqueante.setx(-(bloqueante.x));
        abstract_robot.setSteerHeading(tiempo, bloqueante.t);
    }

    private double lineaPorteria() {
        switch (nuestro_campo) {
            case -1:
                // Keeper line is 0.08 in front of our goal, 0.06 of robot size plus 0.02, on the
                // field side.
                return abstract_robot.getOurGoal(tiempo).x+0.06+0.02;
            case 1:
                return abstract_robot.getOurGoal(tiempo).x-0.06-0.02;
        }
        return 0;//esto no debe suceder nunca...
    }

    /**
     * The midline x equal to 0 counts as our own half for both sides.
     */
    private boolean campoPropio(double x) {
        switch(nuestro_campo){
            case -1:
                if(x<=0) return true; else return false;
            case 1:
                if(x>=0) return true; else return false;
        }
        return false;
    }

    /**
     * Midfielder's holding x is 0.16 from center toward our goal.
     */
    private double situarCentro() {
        switch(nuestro_campo){
            case -1:
                return -0.06-0.1;
            case 1:
                return 0.06+0.1;
        }
        return 0;//esto no debe suceder nunca...
    }
}
